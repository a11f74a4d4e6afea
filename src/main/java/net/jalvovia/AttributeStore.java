package net.jalvovia;

/**
 * 属性存储接口
 */
public interface AttributeStore {
    /**
     * 获取指定名称的属性值
     */
    Object getAttribute(String name);
    /**
     * 设置指定名称的属性值
     */
    void setAttribute(String name, Object attribute);
}
