/*
 * Robolectric tests for the small view helpers: SearchBox, Panel and PasswordToggle on bare views;
 * ContentCommitListener handing keyboard content to a view; the keyline lines of
 * CarouselDebugDecoration; the arity and text of an ArityLambda subclass; and the enabled state of
 * BackPressCallback. Each test builds its views directly with the application context, except the
 * back-press test, which needs a launched MainActivity.
 */
package soltelin.biology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static soltelin.biology.Screens.*;

import android.content.ClipDescription;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.BackPressCallback;
import app.quiz.ContentCommitListener;

import carousel.CarouselDebugDecoration;

import com.google.android.material.carousel.CarouselLayoutManager;

import kotlin.jvm.functions.Function1;

import lambda.ArityLambda;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import soltelin.biology.activities.MainActivity;
import textinput.Panel;
import textinput.PasswordToggle;
import textinput.SearchBox;

@RunWith(RobolectricTestRunner.class)
public class ListenersTest {

    @Test
    public void searchBoxPanelAndPasswordToggleActOnTheirViews() {
        EditText search = new EditText(app());
        View clear = new View(app());
        new SearchBox(search, clear);
        // An empty field starts with the clear icon hidden.
        assertEquals(View.GONE, clear.getVisibility());
        search.setText("cell");
        assertEquals(View.VISIBLE, clear.getVisibility());
        // Tapping clear empties the field, and the watcher then hides the icon again.
        clear.performClick();
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());

        View header = new View(app());
        View content = new View(app());
        new Panel(header, content);
        // A new View starts VISIBLE, so the first tap hides content and the second shows it.
        header.performClick();
        assertEquals(View.GONE, content.getVisibility());
        header.performClick();
        assertEquals(View.VISIBLE, content.getVisibility());

        EditText password = new EditText(app());
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        password.setText("secret");
        // Placing the caret at 3 checks that toggling keeps the cursor where it was.
        password.setSelection(3);
        View eye = new View(app());
        new PasswordToggle(password, eye);
        // The field starts masked, so the icon starts inactive.
        assertFalse(eye.isActivated());
        eye.performClick();
        // Showing the text removes the transformation method entirely, leaving null.
        assertNull(password.getTransformationMethod());
        assertEquals(3, password.getSelectionEnd());
        assertTrue(eye.isActivated());
        eye.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertFalse(eye.isActivated());
    }

    @Test
    public void committedContentReachesTheViewAndReportsWhetherItWasTaken() {
        View target = new View(app());
        String[] types = {"image/*"};
        List<ContentInfoCompat> received = new ArrayList<>();
        ViewCompat.setOnReceiveContentListener(target, types, (view, payload) -> {
            received.add(payload);
            // Returning null tells ViewCompat the whole payload was consumed.
            return null;
        });
        Uri image = Uri.parse("content://pictures/1");
        Uri link = Uri.parse("https://example.org/1");
        InputContentInfoCompat info = new InputContentInfoCompat(image, new ClipDescription("picture", new String[] {"image/png"}), link);
        ContentCommitListener listener = new ContentCommitListener(target);
        // Returns true because the receiver kept everything. The payload then carries the image
        // URI, the input-method source and the link URI from info.
        assertTrue(listener.onCommitContent(info, 0, null));
        ContentInfoCompat payload = received.get(0);
        assertEquals(image, payload.getClip().getItemAt(0).getUri());
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, payload.getSource());
        assertEquals(link, payload.getLinkUri());

        // Handing the payload back unconsumed makes onCommitContent report false.
        ViewCompat.setOnReceiveContentListener(target, types, (view, rest) -> rest);
        assertFalse(listener.onCommitContent(info, 0, null));
    }

    @Test
    public void carouselDecorationDrawsOneLinePerKeyline() {
        RecyclerView list = new RecyclerView(app());
        list.setLayoutManager(new CarouselLayoutManager());
        list.setAdapter(new adapters.ListAdapter(app(), new ArrayList<>()));
        list.setPadding(0, 10, 0, 20);
        // The list is 200 by 300, with padding of 10 at the top and 20 at the bottom.
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 300);
        List<float[]> lines = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                assertEquals(Color.MAGENTA, paint.getColor());
                // Only the vertical span is recorded, and each line must be drawn in magenta.
                lines.add(new float[] {startY, stopY});
            }
        };
        CarouselDebugDecoration decoration = new CarouselDebugDecoration();
        decoration.onDrawOver(canvas, list);
        // With no keylines set, nothing is drawn.
        assertEquals(0, lines.size());
        decoration.keylines = Arrays.asList(new Object(), new Object(), new Object());
        decoration.onDrawOver(canvas, list);
        assertEquals(3, lines.size());
        assertEquals(10f, lines.get(0)[0], 0f);
        // Each line spans the padded height: from the top padding of 10 down to 300 minus the
        // bottom padding of 20, which is 280.
        assertEquals(280f, lines.get(0)[1], 0f);
    }

    @SuppressWarnings("rawtypes")
    static final class Twice extends ArityLambda implements Function1 {
        Twice() {
            // Passes arity 1, matching Function1.
            super(1);
        }

        @Override
        public Object invoke(Object x) {
            return 2 * (Integer) x;
        }
    }

    @Test
    public void arityLambdaGivesItsArityAndRendersAsKotlinDoes() {
        Twice twice = new Twice();
        assertEquals(1, twice.getArity());
        // toString must equal Function1.class.toString(), which is "interface
        // kotlin.jvm.functions.Function1".
        assertEquals(Function1.class.toString(), twice.toString());
    }

    @Test
    public void backPressCallbackIsOnForActivitiesAndOffForFragmentManagers() {
        MainActivity activity = launch();
        // Built from a FragmentManager, the callback starts disabled; built from an activity, it
        // starts enabled.
        assertFalse(new BackPressCallback(activity.getSupportFragmentManager()).isEnabled());
        BackPressCallback callback = new BackPressCallback(activity, 0);
        assertTrue(callback.isEnabled());
        activity.getOnBackPressedDispatcher().addCallback(callback);
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The enabled callback takes the back press, so the activity does not finish.
        assertFalse(activity.isFinishing());
    }
}
