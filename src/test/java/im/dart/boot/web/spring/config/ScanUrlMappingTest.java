/*
 * Checks that two controllers whose class and method mappings both give /shared/path leave one
 * registry entry, the FirstHandler's, and exactly one duplicate warning in the captured console
 * output.
 */
package im.dart.boot.web.spring.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import im.dart.boot.web.spring.annotation.UrlMapping;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.stereotype.Controller;

@ExtendWith(OutputCaptureExtension.class)
class ScanUrlMappingTest {

    @Controller
    @UrlMapping("shared")
    static class FirstHandler {
        @UrlMapping("path")
        public void handle() {
        }
    }

    @Controller
    @UrlMapping("shared")
    static class SecondHandler {
        @UrlMapping("path")
        public void handle() {
        }
    }

    @Test
    void sharedPathIsWarnedOnceAndTheFirstHandlerKept(CapturedOutput output) {
        // Registers the configuration and both handlers directly, FirstHandler listed before
        // SecondHandler, which the test expects to be the one kept.
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(
                SpringAutoConfiguration.class, FirstHandler.class, SecondHandler.class)) {
            ScanUrlMapping registry = context.getBean(ScanUrlMapping.class);
            assertEquals(1, registry.urlMappings().size());
            assertEquals(FirstHandler.class, registry.fetchByUrL("/shared/path").getObject().getClass());
            // Counts the phrase: a split limit of -1 keeps trailing empty pieces, so pieces minus
            // one equals the number of matches, even when the output ends with the phrase.
            assertEquals(1, output.toString().split("is duplicate", -1).length - 1);
        }
    }
}
