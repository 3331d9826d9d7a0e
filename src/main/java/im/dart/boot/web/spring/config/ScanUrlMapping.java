/*
 * Builds, once at startup, a lookup table from request path to UrlMappingData. It covers every
 * @Controller bean and every public method annotated with UrlMapping. The class-level and
 * method-level annotations are merged into the key by UrlMappingData.componentValue. The map is
 * filled only in init and is then read through urlMappings and fetchByUrL. When two methods share
 * a path, the first one found is kept and each later one is logged and dropped.
 */
package im.dart.boot.web.spring.config;

import im.dart.boot.web.spring.annotation.UrlMapping;
import im.dart.boot.web.spring.data.UrlMappingData;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Controller;

@Component
public class ScanUrlMapping {
    private static final Logger log = LoggerFactory.getLogger(ScanUrlMapping.class);

    private ApplicationContext applicationContext;

    @Autowired
    public ScanUrlMapping(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Written only inside init; afterwards it is only read.
     */
    private Map<String, UrlMappingData> mapping_cache = new HashMap<>();

    @PostConstruct
    public void init() {
        Collection<Object> handlers = applicationContext.getBeansWithAnnotation(Controller.class).values();
        for (Object handler : handlers) {
            // getMethods returns public methods, including inherited ones, so the CRUD endpoints a
            // controller inherits from AbsController are registered for that controller too.
            Method[] methods = handler.getClass().getMethods();
            for (Method method : methods) {
                UrlMapping mapping = AnnotationUtils.findAnnotation(method, UrlMapping.class);
                if (mapping != null) {
                    // Null when the controller class has no UrlMapping; UrlMappingData then leaves
                    // its class-level fields at their defaults.
                    UrlMapping clsMapping = AnnotationUtils.findAnnotation(handler.getClass(), UrlMapping.class);
                    UrlMappingData data = UrlMappingData.of(handler, method, clsMapping, mapping);
                    // Class value "user" and method value "add" give the key "/user/add".
                    if (!mapping_cache.containsKey(data.componentValue())) {
                        mapping_cache.put(data.componentValue(), data);
                    } else {
                        log.warn("Path: {}  is duplicate at: {} => {}", data.componentValue(), handler.getClass().getName(), method.getName());
                    }
                }
            }
        }
    }

    public Collection<UrlMappingData> urlMappings() {
        return mapping_cache.values();
    }

    /**
     * Exact match on the normalized key, such as "/user/add"; returns null for any path not
     * registered.
     */
    public UrlMappingData fetchByUrL(String url) {
        return mapping_cache.get(url);
    }

}
