/*
 * Builds one TypeList's filter rows into five shared static lists. Each row starts with a checked
 * default tag, followed by one unchecked tag per comma-separated value from the column's
 * TypeExtend; the fifth row is fixed.
 */
package cc.fenvatec.bean.cms;

import cc.fenvatec.bean.qiji.http.config.TypeList;

import java.util.ArrayList;
import java.util.List;

/** The five filter rows of a column: class, area, language, year and sort, each led by its default. */
public class NewAllTypeTagBean {
    /**
     * Static and shared; initData swaps in new lists rather than clearing these, so references
     * kept from before still point at the old tags.
     */
    public static List<NewTypeTagBean> tagBeans1 = new ArrayList<>();
    public static List<NewTypeTagBean> tagBeans2 = new ArrayList<>();
    public static List<NewTypeTagBean> tagBeans3 = new ArrayList<>();
    public static List<NewTypeTagBean> tagBeans4 = new ArrayList<>();
    public static List<NewTypeTagBean> tagBeans5 = new ArrayList<>();

    public static void initData(TypeList typeList) {
        TypeList.TypeExtend extend = typeList.getType_extend();
        tagBeans1 = tags("全部", extend == null ? null : extend.getClassNames());
        tagBeans2 = tags("全部", extend == null ? null : extend.getArea());
        tagBeans3 = tags("全部", extend == null ? null : extend.getLang());
        tagBeans4 = tags("全部", extend == null ? null : extend.getYear());
        tagBeans5 = tags("最新", "最热,评分");
    }

    private static List<NewTypeTagBean> tags(String first, String names) {
        List<NewTypeTagBean> tags = new ArrayList<>();
        tags.add(new NewTypeTagBean(first, true));
        if (names != null) {
            // Values are trimmed and blanks dropped: "A, ,B" gives the default, "A" and "B", and
            // an empty or null string leaves only the default.
            for (String name : names.split(",")) {
                if (!name.trim().isEmpty()) {
                    tags.add(new NewTypeTagBean(name.trim(), false));
                }
            }
        }
        return tags;
    }
}
