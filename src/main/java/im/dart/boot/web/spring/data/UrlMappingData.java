/*
 * Describes one registered endpoint: the bean, the method and its parameter types, plus the
 * class-level and method-level UrlMapping attributes that of copies into separate fields. The
 * component methods merge the two levels. componentValue builds the path key ScanUrlMapping uses,
 * componentCmd joins the cmd digits, and componentTitle and componentMark join text with " - ".
 */
package im.dart.boot.web.spring.data;

import im.dart.boot.common.utils.Checker;
import im.dart.boot.common.utils.Convert;
import im.dart.boot.web.spring.annotation.UrlMapping;

import java.lang.reflect.Method;

public class UrlMappingData {
    private Object object;
    private Method method;
    /**
     * Filled from method.getParameterTypes() in of.
     */
    private Class<?>[] parameterTypes;

    //类级别匹配组件
    private String clsValue;
    /**
     * The class-level and method-level auth are stored apart; nothing in this class merges them.
     */
    private UrlMapping.AuthType clsAuth;
    /**
     * Stays 0 when the class has no annotation, and then componentCmd uses only the method's cmd.
     */
    private short clsCmd = 0;
    private String clsTitle;
    private String clsMark;
    private int clsPower;

    //方法级别匹配组件
    private String value;
    private UrlMapping.AuthType auth;
    private short cmd;
    private String title;
    private String mark;
    private int power;
    /**
     * Header, agent and cus have no class-level counterpart; of sets them only from the method
     * annotation.
     */
    private String header;
    private String agent;
    private String cus;

    public static UrlMappingData of(Object object, Method method, UrlMapping classUrlMapping, UrlMapping methodUrlMapping) {
        UrlMappingData data = new UrlMappingData();
        data.setObject(object);
        data.setMethod(method);
        data.setParameterTypes(method.getParameterTypes());
        // When this check fails, the class fields keep their defaults: null strings and auth, and
        // zero cmd and power.
        if (Checker.isNotEmpty(classUrlMapping)) {
            data.setClsValue(classUrlMapping.value());
            data.setClsAuth(classUrlMapping.auth());
            data.setClsCmd(classUrlMapping.cmd());
            data.setClsTitle(classUrlMapping.title());
            data.setClsMark(classUrlMapping.mark());
            data.setClsPower(classUrlMapping.power());
        }
        if (Checker.isNotEmpty(methodUrlMapping)) {
            data.setValue(methodUrlMapping.value());
            data.setAuth(methodUrlMapping.auth());
            data.setCmd(methodUrlMapping.cmd());
            data.setTitle(methodUrlMapping.title());
            data.setMark(methodUrlMapping.mark());
            data.setPower(methodUrlMapping.power());
            data.setHeader(methodUrlMapping.header());
            data.setCus(methodUrlMapping.cus());
            data.setAgent(methodUrlMapping.agent());
        }
        return data;
    }

    public int componentCmd() {
        // A class cmd of 0 or less is dropped: class 1 and method 23 give "123", then 123 through
        // Convert.toInt, while class 0 and method 23 give "23", then 23.
        String c = String.format("%s%s", clsCmd > 0 ? clsCmd : "", cmd);
        return Convert.toInt(c);
    }

    public String componentValue() {
        // A null or empty class value is treated as "".
        String cv = Checker.isEmpty(clsValue) ? "" : clsValue;
        // Adds a slash before and after the class part when it lacks one, then collapses "//"
        // once, left to right. "user" and "add" give "/user/add". "/user/" and "add" also give
        // "/user/add". No class value gives "//add", which becomes "/add".
        return String.format("%s%s%s%s", cv.startsWith("/") ? "" : "/", cv, cv.endsWith("/") ? "" : "/", value)
                .replace("//", "/");
    }

    public String componentTitle() {
        // The " - " separator appears only when Checker.hasEmpty rejects neither part: "User" and
        // "Add" give "User - Add", while an empty class title gives just "Add".
        return String.format("%s%s%s", Checker.isEmpty(clsTitle) ? "" : clsTitle,
                Checker.hasEmpty(clsTitle, title) ? "" : " - ",
                title);
    }

    public String componentMark() {
        // Same joining rule as componentTitle, applied to the mark attributes.
        return String.format("%s%s%s", Checker.isEmpty(clsMark) ? "" : clsMark,
                Checker.hasEmpty(clsMark, mark) ? "" : " - ",
                mark);
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Method getMethod() {
        return method;
    }

    public void setMethod(Method method) {
        this.method = method;
    }

    public Class<?>[] getParameterTypes() {
        return parameterTypes;
    }

    public void setParameterTypes(Class<?>[] parameterTypes) {
        this.parameterTypes = parameterTypes;
    }

    public String getClsValue() {
        return clsValue;
    }

    public void setClsValue(String clsValue) {
        this.clsValue = clsValue;
    }

    public UrlMapping.AuthType getClsAuth() {
        return clsAuth;
    }

    public void setClsAuth(UrlMapping.AuthType clsAuth) {
        this.clsAuth = clsAuth;
    }

    public short getClsCmd() {
        return clsCmd;
    }

    public void setClsCmd(short clsCmd) {
        this.clsCmd = clsCmd;
    }

    public String getClsTitle() {
        return clsTitle;
    }

    public void setClsTitle(String clsTitle) {
        this.clsTitle = clsTitle;
    }

    public String getClsMark() {
        return clsMark;
    }

    public void setClsMark(String clsMark) {
        this.clsMark = clsMark;
    }

    public int getClsPower() {
        return clsPower;
    }

    public void setClsPower(int clsPower) {
        this.clsPower = clsPower;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public UrlMapping.AuthType getAuth() {
        return auth;
    }

    public void setAuth(UrlMapping.AuthType auth) {
        this.auth = auth;
    }

    public short getCmd() {
        return cmd;
    }

    public void setCmd(short cmd) {
        this.cmd = cmd;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getCus() {
        return cus;
    }

    public void setCus(String cus) {
        this.cus = cus;
    }
}
