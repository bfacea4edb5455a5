/*
 * Keeps a default text with its resource id and system type, and looks the text up through
 * ResManager again on every loadKDString call rather than caching it.
 */
package kd.imc.bdm.common.constant;

import kd.bos.dataentity.resource.ResManager;

/**
 * 枚举多语言桥接：保存默认文本、资源标识和系统标识，取值时再加载
 */
public class MultiLangEnumBridge {

    private final String description;

    private final String resourceId;

    private final String systemType;

    public MultiLangEnumBridge(String description, String resourceId, String systemType) {
        this.description = description;
        this.resourceId = resourceId;
        this.systemType = systemType;
    }

    /**
     * 加载当前语言的文本
     */
    public String loadKDString() {
        return ResManager.loadKDString(description, resourceId, systemType, new Object[0]);
    }
}
