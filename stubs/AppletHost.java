/*
 * Stand-in for an applet viewer: no browser plug-in exists here. AppletHost <applet class> [name=value ...] makes
 * a window of width x height, gives the applet its code base (where the classes are) and its parameters, calls
 * init() and start(), and stop() and destroy() when the window closes.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

@SuppressWarnings("removal")
public class AppletHost implements AppletStub {

	private final Map<String,String> parameters = new HashMap<String,String>();

	public static void main(String[] args) throws Exception {
		AppletHost host = new AppletHost();
		for (int i = 1; i < args.length; i++) {
			String[] pair = args[i].split("=", 2);
			host.parameters.put(pair[0], pair.length > 1 ? pair[1] : "");
		}
		Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		applet.setStub(host);
		applet.setPreferredSize(new Dimension(Integer.parseInt(host.parameters.getOrDefault("width", "400")),
			Integer.parseInt(host.parameters.getOrDefault("height", "300"))));
		JFrame frame = new JFrame(args[0]);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				applet.stop();
				applet.destroy();
			}
		});
		frame.add(applet);
		frame.pack();
		applet.init();
		applet.start();
		frame.validate();
		frame.setVisible(true);
	}

	/**
	 * Always true here, unlike a real applet viewer, where it is true only between start and stop.
	 */
	@Override
	public boolean isActive() { return true; }

	@Override
	public URL getDocumentBase() { return getCodeBase(); }

	@Override
	public URL getCodeBase() { return AppletHost.class.getProtectionDomain().getCodeSource().getLocation(); }

	@Override
	public String getParameter(String name) { return parameters.get(name); }

	@Override
	public AppletContext getAppletContext() { return null; }

	@Override
	public void appletResize(int width, int height) {}

}
