/*
 * Runs the applet as AppletHost.main starts it, with size and eMersionURL parameters, and checks
 * that it shows inside the host's window, not in its own titled one, and that reset, play and stop
 * act on its model.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.opensourcephysics.display.OSPRuntime;

import users.br.ahmed.mirrortwo_pkg.mirrortwo;
import users.br.ahmed.mirrortwo_pkg.mirrortwoApplet;

/**
 * Job 9: the applet, started by the host as the README's command starts it.
 */
public class AppletHostTest {

	@Test
	public void theAppletShowsThePeriscopeInItsOwnWindow() throws Exception {
		AppletHost.main(new String[] {"users.br.ahmed.mirrortwo_pkg.mirrortwoApplet", "width=493", "height=463", "eMersionURL=http://localhost/none"});
		// Waits until the events already queued on the Swing thread have run, so the window exists
		// before the frames are read.
		SwingUtilities.invokeAndWait(() -> {});
		mirrortwoApplet applet = null;
		for (Frame frame : Frame.getFrames()) {
			assertFalse(frame.isShowing() && frame.getTitle().equals("Periscópio"));
			// The host adds the applet as its frame's only component.
			if (frame.isShowing()) applet = (mirrortwoApplet) ((JFrame) frame).getContentPane().getComponent(0);
		}
		assertTrue(OSPRuntime.appletMode);
		assertTrue(SwingUtilities.isDescendingFrom(applet._view.getComponent("DrawingPanel"), applet));
		assertNotNull(applet._simulation.eMersion);

		mirrortwo model = (mirrortwo) applet._model;
		model.xo = 90;
		model.dir = false;
		applet._reset();
		assertEquals(75, model.xo, 0);
		assertEquals(-75, model.xi, 0);
		assertTrue(model.dir);

		model._play();
		applet.stop();
		assertFalse(applet._simulation.isPlaying());
		assertNull(model.TX1);
	}

}
