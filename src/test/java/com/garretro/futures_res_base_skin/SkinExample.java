/*
 * Resolves each field name of every public nested class of R back to an id with getIdentifier, as
 * a runtime lookup by name would, and prints one line per resource followed by found and missing
 * totals. value chooses how to read the id from the nested class's simple name, and hex formats
 * the colours it reads.
 */
package com.garretro.futures_res_base_skin;

import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host's part: finds every resource of R by name, as an app that loads the skin does, and prints its value. */
@RunWith(RobolectricTestRunner.class)
public class SkinExample {
    private static final String PACKAGE = "com.garretro.futures_res_base_skin";

    @Test
    public void printSkin() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int found = 0;
        int missing = 0;
        for (Class<?> kind : R.class.getClasses()) {
            String type = kind.getSimpleName();
            for (Field field : kind.getFields()) {
                // The id comes from the name, type and package rather than the field's constant,
                // so a name with no matching resource yields 0.
                int id = resources.getIdentifier(field.getName(), type, PACKAGE);
                // Zero is never a valid resource id, so it marks a miss that is counted and
                // skipped.
                if (id == 0) {
                    missing++;
                    System.out.println(type + " " + field.getName() + " MISSING");
                    continue;
                }
                found++;
                System.out.println(type + " " + field.getName() + " " + value(resources, type, id));
            }
        }
        System.out.println(found + " resources, " + missing + " missing");
    }

    private static String value(Resources resources, String type, int id) {
        switch (type) {
            case "color":
                // Reading a ColorStateList accepts both plain colours and selectors; only the
                // default colour is printed.
                return hex(resources.getColorStateList(id, null).getDefaultColor());
            case "dimen":
                // getDimension gives pixels already scaled by display density.
                return resources.getDimension(id) + "px";
            case "drawable":
                return resources.getDrawable(id, null).getClass().getSimpleName();
            case "string":
                return resources.getString(id);
            // Every other type, styles included, is read as a style; the TypedArray indexes follow
            // the attribute array, so 0 is textColor and 1 is background.
            default:
                TypedArray style = resources.newTheme().obtainStyledAttributes(
                        id, new int[] {android.R.attr.textColor, android.R.attr.background});
                String text = "background=" + resources.getResourceEntryName(style.getResourceId(1, 0))
                        + " textColor=" + hex(style.getColorStateList(0).getDefaultColor());
                // The text is built before recycle because a recycled TypedArray must not be read.
                style.recycle();
                return text;
        }
    }

    private static String hex(int colour) {
        // Zero-pads ARGB to eight upper-case digits, so opaque white (-1) prints #FFFFFFFF.
        return String.format("#%08X", colour);
    }
}
