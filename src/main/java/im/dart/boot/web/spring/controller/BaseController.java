package im.dart.boot.web.spring.controller;

/**
 * The base of the library's controllers.
 */
public abstract class BaseController {
}
