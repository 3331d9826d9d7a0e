/*
 * Builds mapping records straight from annotations, without Spring, and checks how the class and
 * method parts combine into a path, a command number, a title and a mark. The helper always takes
 * the method from UserHandler but lets the class annotation come from another type or be left out.
 */
package im.dart.boot.web.spring.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import im.dart.boot.web.spring.annotation.UrlMapping;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

class UrlMappingDataTest {

    @UrlMapping(value = "user", cmd = 12, title = "Users", mark = "User list")
    static class UserHandler {
        @UrlMapping(value = "add", cmd = 3, title = "Add", mark = "Adds one")
        public void add() {
        }

        @UrlMapping(value = "/del")
        public void del() {
        }
    }

    /**
     * Only its annotation is used, with slashes on both sides, to test how slashes are joined.
     */
    @UrlMapping("/user/")
    static class SlashedHandler {
    }

    /**
     * A null class stands for a method with no class-level mapping.
     */
    private static UrlMappingData data(Class<?> cls, String methodName) throws Exception {
        Method method = UserHandler.class.getMethod(methodName);
        return UrlMappingData.of(new UserHandler(), method, cls == null ? null : cls.getAnnotation(UrlMapping.class),
                method.getAnnotation(UrlMapping.class));
    }

    @Test
    void componentValueJoinsClassAndMethodWithOneSlash() throws Exception {
        assertEquals("/user/add", data(UserHandler.class, "add").componentValue());
        // With no class mapping, only the method path remains, with a leading slash.
        assertEquals("/add", data(null, "add").componentValue());
        assertEquals("/user/add", data(SlashedHandler.class, "add").componentValue());
        // A trailing slash on the class and a leading one on the method still give a single slash
        // between them.
        assertEquals("/user/del", data(SlashedHandler.class, "del").componentValue());
    }

    @Test
    void componentCmdConcatenatesClassAndMethodCmd() throws Exception {
        // Class cmd 12 and method cmd 3 are joined as digits, giving 123, not 15.
        assertEquals(123, data(UserHandler.class, "add").componentCmd());
        // SlashedHandler sets no cmd, and the result is the method's 3 alone.
        assertEquals(3, data(SlashedHandler.class, "add").componentCmd());
    }

    @Test
    void componentTitleAndMarkSeparateOnlyTwoNonEmptyParts() throws Exception {
        assertEquals("Users - Add", data(UserHandler.class, "add").componentTitle());
        assertEquals("User list - Adds one", data(UserHandler.class, "add").componentMark());
        // With no class title, the method title stands alone with no separator.
        assertEquals("Add", data(null, "add").componentTitle());
        assertEquals("Adds one", data(SlashedHandler.class, "add").componentMark());
        // del has no title, so the class title stands alone.
        assertEquals("Users", data(UserHandler.class, "del").componentTitle());
    }
}
