/*
 * Registers ScanUrlMapping as a bean, built with the injected ApplicationContext, unless the
 * context already holds a ScanUrlMapping.
 */
package im.dart.boot.web.spring.config;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class SpringAutoConfiguration {
    private static final Logger log = LoggerFactory.getLogger(SpringAutoConfiguration.class);

    @Autowired
    private ApplicationContext applicationContext;

    @Bean
    @ConditionalOnMissingBean
    public ScanUrlMapping scanUrlMapping() {
        // Built by hand, so its path map stays empty until Spring finishes initializing the bean.
        ScanUrlMapping scanUrlMapping = new ScanUrlMapping(applicationContext);
        // init() runs once, as the @PostConstruct of the returned bean.
        log.info("ScanUrlMapping registered");
        return scanUrlMapping;
    }
}
