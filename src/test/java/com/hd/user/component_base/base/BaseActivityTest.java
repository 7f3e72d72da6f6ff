/*
 * Checks the order in which an activity built on the base class sets itself up. It subclasses
 * OrderExtraActivity and records, at each hook, what the extra field holds into a shared static
 * list. A route built through ARouter supplies the start intent, which is re-aimed at the
 * recording subclass before Robolectric creates it. The test then posts an exit event on RxBus and
 * expects the activity to finish.
 */
package com.hd.user.component_base.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hd.user.R;
import com.hd.user.component_base.event.Event;
import com.hd.user.component_base.rx.RxBus;
import com.hd.user.home.activity.OrderExtraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * Static because Robolectric constructs the activity itself, so the hooks have no test
     * instance to append to.
     */
    static final List<String> steps = new ArrayList<>();

    public static class Recording extends OrderExtraActivity {
        @Override
        protected void initWidget() {
            // The field is still empty at this point, so the first recorded step reads "initWidget
            // " with a trailing space.
            steps.add("initWidget " + ((EditText) findViewById(R.id.et_extra)).getText());
            super.initWidget();
        }

        @Override
        protected void processLogic() {
            steps.add("processLogic " + ((EditText) findViewById(R.id.et_extra)).getText());
        }
    }

    @Test
    public void routedExtrasAndViewsAreReadyBeforeInitWidgetThenProcessLogic() {
        // navigation() is given no context here, so the started intent is read from the
        // application's shadow on the next line.
        ARouter.getInstance().build("/home/OrderExtraActivity").withString("extra", "带伞").navigation();
        Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setClass keeps the routed extras but swaps the target, so the Recording subclass
        // receives the "extra" string 带伞.
        Recording activity = Robolectric.buildActivity(Recording.class, routed.setClass(RuntimeEnvironment.getApplication(), Recording.class)).setup().get();
        // The field is blank when initWidget runs and holds the routed text by the time
        // processLogic runs.
        assertEquals(List.of("initWidget ", "processLogic 带伞"), steps);

        Event.ExitEvent exit = new Event.ExitEvent();
        exit.exit = true;
        RxBus.getInstance().post(exit);
        assertTrue(activity.isFinishing());
    }
}
