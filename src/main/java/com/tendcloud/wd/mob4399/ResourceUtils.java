package com.tendcloud.wd.mob4399;

import android.content.Context;

/**
 * <p>
 * Resources util class
 *
 */
public class ResourceUtils {

    public static final String RES_TYPE_COLOR = "color";

    /**
     * The throwing private constructor keeps this class static-only, even when reached through
     * reflection.
     */
    private ResourceUtils() {
        throw new UnsupportedOperationException("ResourceUtils can't be initialized!");
    }

    /**
     * 根据Id的name和Id的类型获取资源Id
     *
     * @param context 上下文,可传入Activity、Service等
     * @param name    需要获取的资源Id的name
     * @param type    需要获取的资源Id的类型
     * @return targeted id - The associated resource identifier. Returns 0 if no such resource
     * was found. (0 is not a valid resource ID.)
     */
    public static int findIdByName(Context context, String name, String type) {
        // Searches only this app's package. It returns 0 when the name or type does not match, and
        // 0 is never a valid ID.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * 根据控件的名称获取控件的Id
     *
     * @param context 上下文,可传入Activity、Service等
     * @param name    需要获取的控件Id的name
     * @return the id
     */
    public static int getId(Context context, String name) {
        return findIdByName(context, name, "id");
    }

    /**
     * 根据布局的名称获取layout的Id
     *
     * @param context 上下文,可传入Activity、Service等
     * @param name    需要获取的layout的name
     * @return the layout id
     */
    public static int getLayoutId(Context context, String name) {
        return findIdByName(context, name, "layout");
    }
}
