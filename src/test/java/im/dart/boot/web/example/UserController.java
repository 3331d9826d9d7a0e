/*
 * Maps the CRUD endpoints it inherits under /user, with User as entity and UserService as service;
 * "Users" starts each endpoint's title.
 */
package im.dart.boot.web.example;

import im.dart.boot.web.spring.annotation.UrlMapping;
import im.dart.boot.web.spring.controller.ServiceController;

import org.springframework.web.bind.annotation.RestController;

@RestController
@UrlMapping(value = "user", title = "Users")
public class UserController extends ServiceController<User, UserService> {
}
