/*
 * Composed Spring annotation. Because it is meta-annotated with @RequestMapping and forwards
 * value, consumes, produces and method through @AliasFor, Spring MVC maps a class or method
 * carrying it just as it would map @RequestMapping. With the defaults, an endpoint takes POST and
 * produces JSON. The other attributes are not forwarded to @RequestMapping; they are copied into
 * UrlMappingData.of when ScanUrlMapping registers endpoints.
 */
package im.dart.boot.web.spring.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.core.annotation.AliasFor;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Target({ElementType.TYPE, ElementType.METHOD}) //用于描述类、接口(包括包注解类型)或enum声明
@Retention(RetentionPolicy.RUNTIME) // 表示注解在什么地方还有效，RUNTIME代表运行时还有效
@Documented //注解表明这个注解应该被 javadoc工具记录. 默认情况下,javadoc是不包括注解的
@RequestMapping
public @interface UrlMapping {

    // Also joined with the class-level value to form the path key in
    // UrlMappingData.componentValue.
    @AliasFor(annotation = RequestMapping.class)
    String value() default "";

    @AliasFor(annotation = RequestMapping.class)
    String[] consumes() default "*/*";

    @AliasFor(annotation = RequestMapping.class)
    String[] produces() default {"application/json;charset=UTF-8","application/json"};

    // Only POST by default, so an endpoint that keeps the default does not match GET requests.
    @AliasFor(annotation = RequestMapping.class)
    RequestMethod[] method() default {RequestMethod.POST};

    AuthType auth() default AuthType.NONE;

    // Combined with the class-level cmd by joining digits: class 1 and method 23 give 123.
    short cmd() default 0;

    String title() default "";

    String mark() default "";

    int power() default 0;

    String header() default "";

    String agent() default "";

    String cus() default "";

    //类型
    enum AuthType {
        /**
         * In order: none, reject all, user, admin, IP, header, agent, custom.
         */
        NONE, REJECT, USER, ADMIN, IP, HEADER, AGENT, CUS
        // 无权限 拒绝一切 用户 管理 IP 头 代理  自定义
    }
}
