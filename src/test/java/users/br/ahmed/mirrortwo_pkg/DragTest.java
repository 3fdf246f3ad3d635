package users.br.ahmed.mirrortwo_pkg;

import static org.junit.Assert.assertEquals;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Jobs 2 and 3: the object dragged by its base and by its tip with the mouse, in the drawing.
 */
public class DragTest {

	private mirrortwo model;
	private DrawingPanel2D panel;

	/**
	 * MouseEvent's class set-up takes the toolkit's lock. Done on the event thread while a window shows,
	 * it can deadlock with the toolkit's thread, which holds that lock while it waits for the same class.
	 */
	@BeforeClass
	public static void loadMouseEvent() throws Exception {
		Class.forName(MouseEvent.class.getName());
	}

	@Before
	public void start() {
		mirrortwo._common_initialization(new String[0]);
		model = new mirrortwo(new String[0]);
		panel = model._view.DrawingPanel;
	}

	/** Presses the mouse at world (x,y), drags it to (toX,toY) and releases it there */
	private void drag(double x, double y, double toX, double toY) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			mouse(MouseEvent.MOUSE_PRESSED, x, y);
			// The press, a midway drag, the end drag and the release run in one event-thread task,
			// so no other event comes between them.
			mouse(MouseEvent.MOUSE_DRAGGED, (x+toX)/2, (y+toY)/2);
			mouse(MouseEvent.MOUSE_DRAGGED, toX, toY);
			mouse(MouseEvent.MOUSE_RELEASED, toX, toY);
		});
	}

	private void mouse(int id, double x, double y) {
		// The panel turns world coordinates into pixels, so the test does not depend on the
		// window's size.
		panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
			panel.xToPix(x), panel.yToPix(y), 1, false, MouseEvent.BUTTON1));
	}

	@Test
	public void theObjectFollowsTheMouseInsideItsBounds() throws Exception {
		// (75,42.5) is the object's base at the start. The target y of 10 lies outside the bounds,
		// so yo stops at 32 while xo follows to about 90.
		drag(75, 42.5, 90, 10);
		assertEquals(90, model.xo, 0.5);
		assertEquals(32, model.yo, 1e-9);
		assertEquals(-model.xo, model.xi, 1e-9);
		assertEquals(model.xo, model.TX1[0], 1e-9);
		assertEquals(model.xo, model._view.obj.x, 1e-9);

		// (20,60) is out on both sides: xo stops at 50 and yo at 53, and the image follows with yi
		// -53.
		drag(model.xo, model.yo, 20, 60);
		assertEquals(50, model.xo, 1e-9);
		assertEquals(53, model.yo, 1e-9);
		assertEquals(-53, model.yi, 1e-9);
	}

	@Test
	public void theTipChangesTheHeight() throws Exception {
		// The tip starts at 42.5 + 25 = 67.5. Dragging it to y 80 gives a height of about 80 -
		// 42.5 = 37.5, while the width stays 0 and the base stays at x 75.
		drag(75, 67.5, 80, 80);
		assertEquals(37.5, model.ho, 0.5);
		assertEquals(0, model.wo, 0);
		assertEquals(model.ho, model.hi, 1e-9);
		assertEquals(75, model.xo, 0);
	}

	@Test
	public void theImageDoesNotMove() throws Exception {
		// A drag that starts on the image at (-75,-42.5) moves neither the image nor the object.
		drag(-75, -42.5, -20, -20);
		assertEquals(-75, model.xi, 0);
		assertEquals(75, model.xo, 0);
	}

}
