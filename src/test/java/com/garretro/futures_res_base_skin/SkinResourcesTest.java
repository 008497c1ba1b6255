/*
 * Robolectric tests that check the generated R ids against resource names and types, that a
 * selector and a gradient drawable resolve the expected colours, and that a button built from
 * th_button_primary takes its background and text colour per state. Expected values are read
 * through context.getColor, so the assertions compare resolved colours rather than fixed numbers.
 */
package com.garretro.futures_res_base_skin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.Button;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SkinResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdResolvesToTheResourceOfItsName() throws IllegalAccessException {
        Resources resources = context.getResources();
        // Each class's simple name (color, dimen, drawable, string, style) equals the resource
        // type name, which lets the type check compare them directly.
        for (Class<?> type : new Class<?>[] {R.color.class, R.dimen.class, R.drawable.class, R.string.class, R.style.class}) {
            for (Field field : type.getFields()) {
                // R fields are static, so no instance is passed.
                int id = field.getInt(null);
                assertEquals(field.getName(), resources.getResourceEntryName(id));
                // The field name is the failure message, showing which entry has the wrong type.
                assertEquals(field.getName(), type.getSimpleName(), resources.getResourceTypeName(id));
            }
        }
    }

    @Test
    public void selectorFollowsItsStateAndGradientTakesTheColoursOfItsName() {
        Drawable selector = context.getDrawable(R.drawable.skin_selector_orange_selected);
        assertTrue(selector instanceof StateListDrawable);
        // Before any state is set the selector's current item is the transparent colour; the cast
        // fails if that item is not a ColorDrawable.
        assertEquals(context.getColor(R.color.transparent), ((ColorDrawable) selector.getCurrent()).getColor());
        // setState replaces the whole state set, so only selected is active afterwards.
        selector.setState(new int[] {android.R.attr.state_selected});
        assertEquals(context.getColor(R.color.th_highlight), ((ColorDrawable) selector.getCurrent()).getColor());
        GradientDrawable gradient = (GradientDrawable) context.getDrawable(R.drawable.bg_green_gradient_shape);
        // getColors keeps start then end order, so the array order is part of the check.
        assertArrayEquals(new int[] {context.getColor(R.color.th_green_start), context.getColor(R.color.th_green_end)},
                gradient.getColors());
    }

    @Test
    public void primaryButtonTakesBackgroundAndTextColourFromItsStyle() {
        // The style goes in as defStyleRes with defStyleAttr 0, so it is applied without a theme
        // attribute.
        Button button = new Button(context, null, 0, R.style.th_button_primary);
        assertTrue(button.getBackground() instanceof StateListDrawable);
        Drawable background = button.getBackground();
        // Taken before any setState, this is the item for the default state.
        Drawable normal = background.getCurrent();
        assertEquals(context.getColor(R.color.th_primary), ((GradientDrawable) normal).getColor().getDefaultColor());
        background.setState(new int[] {android.R.attr.state_pressed, android.R.attr.state_enabled});
        // Confirms the pressed state switched to a different item before its colour is checked.
        assertNotSame(normal, background.getCurrent());
        assertEquals(context.getColor(R.color.th_primary_pressed),
                ((GradientDrawable) background.getCurrent()).getColor().getDefaultColor());
        assertEquals(context.getColor(R.color.white), button.getCurrentTextColor());
        // Disabling changes the drawable state, so the text colour state list yields white_30.
        button.setEnabled(false);
        assertEquals(context.getColor(R.color.white_30), button.getCurrentTextColor());
    }
}
