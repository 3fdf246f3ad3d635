/*
 * Runs the model as an applet: init registers resource search paths, builds a mirrortwo tied to
 * the parent frame when one exists, then starts the eMersion link; reset, initialize and stop are
 * passed on to the model.
 */
package users.br.ahmed.mirrortwo_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class mirrortwoApplet extends LauncherApplet {

	static {
		// The translator tool loads only outside applet mode, and the export tool is turned off.
		OSPRuntime.loadTranslatorTool = !OSPRuntime.appletMode;
		OSPRuntime.loadExportTool = false;
	}

	/**
	* Initializes the applet
	*/
	public void init()   {                                                     
		super.init();


		ResourceLoader.addAppletSearchPath("/" + mirrortwo._getModelDirectory());
		ResourceLoader.addSearchPath(getCodeBase() + mirrortwo._getModelDirectory());
		ResourceLoader.addSearchPath(mirrortwo._getModelDirectory());

		// Without a parent frame, no window name or frame is passed to the model.
		if (getParentFrame()!=null && (getParentFrame() instanceof Frame)) {
			_model = new mirrortwo(mirrortwoSimulation.MAIN_WINDOW,getParentFrame(),getCodeBase(),this,null,true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		} else {
			_model = new mirrortwo(null,null,getCodeBase(),this,null,true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		}

		_simulation.initEmersion();

	}

	public void _reset()
	{
		_model._reset();
	}

        public void _initialize()
	{
                _model._initialize();
	}

	public void stop() 
	{
		_model._onExit();
	}

} // End of class mirrortwoApplet
