/*
 * Holds the push service's custom permission name as a constant.
 */
package zq.com.swato_yg;

public final class Manifest {
    public static final class permission {
        public static final String swato_yg="getui.permission.GetuiService.zq.com.swato_yg";
    }
}
