/*
 * Boots the example application with a mock MVC layer and drives the /user endpoints with JSON
 * POSTs, checking the reply's code, message and data. Each test adds its own users and reads back
 * the generated id, because the in-memory service bean lives in the shared test context, so lists
 * and totals can also hold other tests' users. The last test reads the URL-mapping registry
 * directly to check paths, auth, power, title and handler bean.
 */
package im.dart.boot.web.example;

import static org.hamcrest.Matchers.hasItem;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import im.dart.boot.web.spring.annotation.UrlMapping;
import im.dart.boot.web.spring.config.ScanUrlMapping;
import im.dart.boot.web.spring.data.UrlMappingData;

import com.jayway.jsonpath.JsonPath;

import java.util.Arrays;
import java.util.HashSet;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest
@AutoConfigureMockMvc
class ExampleApplicationTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private ScanUrlMapping scanUrlMapping;

    /**
     * Posts a JSON body to /user/<path> and already asserts HTTP 200, so refusals can be seen only
     * in the body's code and message.
     */
    private ResultActions call(String path, String json) throws Exception {
        return mvc.perform(post("/user/" + path).contentType(MediaType.APPLICATION_JSON).content(json))
                .andExpect(status().isOk());
    }

    /**
     * Creates a user and returns its generated id; JsonPath reads a small JSON number as Integer,
     * which the int return unboxes.
     */
    private int add(String name) throws Exception {
        String body = call("add", "{\"name\":\"" + name + "\"}").andReturn().getResponse().getContentAsString();
        return JsonPath.read(body, "$.data.id");
    }

    @Test
    void addSavesAndReturnsTheInitialisedEntity() throws Exception {
        // UserService never sets createTime, so a non-empty value shows the entity was initialised
        // before it reached the service.
        call("add", "{\"name\":\"ann\"}").andExpect(jsonPath("$.code").value("SUCCESS"))
                .andExpect(jsonPath("$.data.id").isNumber())
                .andExpect(jsonPath("$.data.name").value("ann"))
                .andExpect(jsonPath("$.data.createTime").isNotEmpty());
    }

    @Test
    void delRemovesTheEntityAndRefusesAnEmptyId() throws Exception {
        int id = add("gone");
        call("del", "{\"id\":" + id + "}").andExpect(jsonPath("$.code").value("SUCCESS"));
        // findById now yields null, so data must be null or missing in the reply.
        call("find", "{\"id\":" + id + "}").andExpect(jsonPath("$.data").doesNotExist());
        // An empty body leaves the id null; the refusal still comes back with HTTP 200 and
        // RECEIVED_FIELD_INVALID in the body.
        call("del", "{}").andExpect(jsonPath("$.code").value("RECEIVED_FIELD_INVALID"))
                .andExpect(jsonPath("$.message").value("Id can not be empty"));
    }

    @Test
    void updateReturnsTheUpdatedEntity() throws Exception {
        int id = add("bo");
        // The posted entity is stored under its id, so the following find returns the new name.
        call("update", "{\"id\":" + id + ",\"name\":\"bob\"}").andExpect(jsonPath("$.data.name").value("bob"));
        call("find", "{\"id\":" + id + "}").andExpect(jsonPath("$.data.name").value("bob"));
    }

    @Test
    void updateFieldChangesThatField() throws Exception {
        int id = add("bob");
        // Only the named property changes; the reply is the stored entity, with the same id and
        // the new name.
        call("update-field", "{\"id\":" + id + ",\"field\":\"name\",\"value\":\"rob\"}")
                .andExpect(jsonPath("$.data.id").value(id))
                .andExpect(jsonPath("$.data.name").value("rob"));
    }

    @Test
    void findReturnsTheEntityAndRefusesAnEmptyId() throws Exception {
        int id = add("cat");
        call("find", "{\"id\":" + id + "}").andExpect(jsonPath("$.data.name").value("cat"));
        call("find", "{}").andExpect(jsonPath("$.code").value("RECEIVED_FIELD_INVALID"))
                .andExpect(jsonPath("$.message").value("Id can not be empty"));
    }

    @Test
    void allListsEveryEntity() throws Exception {
        int id = add("dan");
        // The list may also hold other tests' users, so only that the new id is present is
        // checked.
        call("all", "").andExpect(jsonPath("$.data[*].id", hasItem(id)));
    }

    @Test
    void pageReturnsOnePageAndTheTotal() throws Exception {
        add("eve");
        add("fay");
        // The full list is read first, so the expected total and second entity come from the same
        // state that the page call sees.
        String all = call("all", "").andReturn().getResponse().getContentAsString();
        int total = JsonPath.<Integer>read(all, "$.data.length()");
        Object second = JsonPath.read(all, "$.data[1].id");
        // Page 2 of size 1 skips one entity, so its single item must be the full list's second,
        // while total counts every entity, not just the page.
        call("page", "{\"page\":2,\"size\":1}").andExpect(jsonPath("$.data.total").value(total))
                .andExpect(jsonPath("$.data.list.length()").value(1))
                .andExpect(jsonPath("$.data.list[0].id").value(second));
    }

    @Test
    void getToAMappedPathIsRefused() throws Exception {
        // The mapped paths answer GET with 405, not 404, so they exist but take POST only.
        mvc.perform(get("/user/all")).andExpect(status().isMethodNotAllowed());
    }

    @Test
    void registryHoldsEveryMappedMethod() {
        // The registry must hold exactly these seven paths, each joining the class path to a
        // method path.
        assertEquals(new HashSet<>(Arrays.asList("/user/add", "/user/del", "/user/update", "/user/update-field",
                        "/user/find", "/user/all", "/user/page")),
                scanUrlMapping.urlMappings().stream().map(UrlMappingData::componentValue).collect(Collectors.toSet()));
        UrlMappingData add = scanUrlMapping.fetchByUrL("/user/add");
        assertEquals("add", add.getMethod().getName());
        assertEquals(UrlMapping.AuthType.ADMIN, add.getAuth());
        assertEquals(1000, add.getPower());
        // The class title and the method title are joined with " - ".
        assertEquals("Users - 添加数据", add.componentTitle());
        assertTrue(add.getObject() instanceof UserController);
        // An unregistered path yields null rather than an exception.
        assertNull(scanUrlMapping.fetchByUrL("/user/none"));
    }
}
