/*
 * Builds and configures the simulation for a mirrortwo model. The constructor picks the
 * translation and video helpers, links the model, creates the view and captures the applet window
 * when there is one, then sets the frame rate and resets. setViewLocale fills the translatable
 * view properties, each under a key of the form View.<element>.<property> with a default written
 * beside it. initEmersion adds an eMersion connection only for applets that request one.
 */
package users.br.ahmed.mirrortwo_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.EmersionConnection;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.display.OSPRuntime;

/**
 * A Simulation for computer modeling.
 */
@SuppressWarnings("serial")
class mirrortwoSimulation extends Simulation {
	

	// --------------------------------------------
	// Constructor
	// --------------------------------------------
	
	public mirrortwoSimulation(mirrortwo _model, String _simName, Frame _renderingFrame, URL _source, boolean _okToLaunch) {
		
		// Applets get the plain translator, and other runs get one bound to this simulation.
		if (OSPRuntime.appletMode) 
		     translatorUtil = new TranslatorUtil();
		else translatorUtil = new TranslatorUtilClass(this);
		videoUtil = new VideoUtilClass();
		try { // reading the system property may fail
			// Only the exact value "true" counts, and a failed read means not under the editor.
			setUnderEjs("true".equals(System.getProperty("osp_ejs")));
		} catch (Exception exc) { setUnderEjs(false); } 
		
		setCodebase(_source);
		setModel(_model);
		// The model's _simulation and _view are set here, before the mirrortwo constructor
		// continues.
		_model._simulation = this;
		setView(_model._view = new mirrortwoView(this,_simName,_renderingFrame));

		if (_model._isApplet()) _model._getApplet().captureWindow(_model,mirrortwoSimulation.MAIN_WINDOW);
		
		// Sets 20 frames per second and the model's preferred one step per display.
		setFPS(20);
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());

		// The branches differ only in whether autoplay is turned off before or after the reset.
		if (_okToLaunch) {
			setAutoplay(false);
			super.reset();
		} else {
			super.reset();
			setAutoplay(false);
		}
	}


	// --------------------------------------------
	// EJS Editor support
	// --------------------------------------------

	@SuppressWarnings("deprecation")
	public List<String> getWindowsList() {
		List<String> theList = new ArrayList<String>();
		theList.add(MAIN_WINDOW);
		return theList;
	}

	public String getMainWindow() { return MAIN_WINDOW; }

	public static final String MAIN_WINDOW = "Frame";

	@SuppressWarnings("deprecation")
	protected void setViewLocale() {
		// Each property takes the translation for its key, or else the quoted default given beside
		// it.
		getView().getElement("Frame")
				.setProperty("title",translateString("View.Frame.title","\"Periscópio\""))
				.setProperty("size",translateString("View.Frame.size","\"493,440\""));
		getView().getElement("Panel");
		getView().getElement("Panel1");
		getView().getElement("reset")
				.setProperty("image",translateString("View.reset.image","\"_data/reset1.gif\""))
				.setProperty("size",translateString("View.reset.size","\"80,35\""));
		getView().getElement("Panel2");
		getView().getElement("checkBoxshowimage")
				.setProperty("text",translateString("View.checkBoxshowimage.text","\"Mostrar imagem\""));
		getView().getElement("sign")
				.setProperty("text",translateString("View.sign.text","\"sinal\""));
		getView().getElement("showt")
				.setProperty("text",translateString("View.showt.text","\"caminho\""));
		getView().getElement("DrawingPanel");
		getView().getElement("LineA");
		getView().getElement("LineB");
		getView().getElement("img");
		getView().getElement("up");
		getView().getElement("down");
		getView().getElement("traceA");
		getView().getElement("traceB");
		getView().getElement("textobj")
				.setProperty("text",translateString("View.textobj.text","\"objeto\""));
		getView().getElement("textimega")
				.setProperty("text",translateString("View.textimega.text","\"imagem\""));
		getView().getElement("obj");
		super.setViewLocale();
	}

	@Override
	public LauncherApplet initEmersion() {
		LauncherApplet theApplet = super.initEmersion();
		// The connection is created only when an applet exists and supplies an eMersionURL
		// parameter.
		if ((theApplet!=null) && (theApplet.getParameter("eMersionURL")!=null))
			eMersion = new EmersionConnection(theApplet,this);
		return theApplet;
	}


}
