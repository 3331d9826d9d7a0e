package im.dart.boot.web.example;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * The library's example: one entity, one in-memory service and one controller with the CRUD
 * endpoints of AbsController under /user.
 */
@SpringBootApplication
public class ExampleApplication {

    /**
     * Runs the example as a server. The tests start this same context through SpringBootTest.
     */
    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }
}
