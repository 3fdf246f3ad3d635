/*
 * Holds the state of an interactive mirror diagram and links it to the simulation framework. The
 * constructor builds a mirrortwoSimulation, which creates the view and calls the framework reset.
 * _resetModel puts every field back to its start value and creates the mirror and ray arrays.
 * _updateModel then runs _constraints1, which derives the image box and two four-point ray paths
 * from the object box, sign and dir. View callbacks clamp the dragged object, flip the mirror
 * layout through setdir and switch between play and pause, while static helpers supply start-up
 * settings for main, getModelPane and the applet.
 */
package users.br.ahmed.mirrortwo_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class mirrortwo extends Model 
{
	private ExternalAppsHandler _external = new ExternalAppsHandler(this);
	
	public mirrortwoSimulation _simulation = null;
	public mirrortwoView _view = null;
	public mirrortwo _model = this;

	//-------- INTERACTIVE PROPERTIES
	public double range = 200.0, xmin = -range/2, xmax = range/2, ymin = -range/2, ymax = range/2;
	/**
	 * Initializers run in declaration order, so size starts at 2 because range is already 200;
	 * _resetModel repeats the same formulas.
	 */
	public double t = 0.0, dt = 0.05, size = range/100;
	public String label = "play";
	public double zero = 0.0;
	public double stroke = 3.0;
	public String l_play = "play", l_pause = "pause", l_reset = "reset", l_init = "initialize", l_sign = "sign", l_trace = "traço";
	/**
	 * With the default range these give x1=-50, x2=-25, y1=-80 and y2=-30, and every position
	 * below is derived from them.
	 */
	public double x1 = 0.5*xmin, x2 = 0.25*xmin, y1 = 0.8*ymin, y2 = 0.3*ymin;
	public int n = 4;
	/**
	 * These stay null until _resetModel fills them with four points each; setdir indexes them, so
	 * a reset must come first.
	 */
	public double[] X1, Y1, X2, Y2;
	public double sign = 1.0;
	public boolean dir = true;
	public double[] TX1,TY1,TX2,TY2;
	/**
	 * Starts at 55 with the defaults; _constraints1 uses it for yi when dir is false.
	 */
	public double yc = -(y1+y2)/2.0;
	public boolean showimg = true;
	/**
	 * Object box defaults: xo=75, yo=42.5, wo=0, ho=25.
	 */
	public double xo = -1.5*x1, yo = -(y1+3*y2)/4, wo = 0.0, ho = (y2-y1)/2;
	public double w = -2*x2, h = -2*x2;
	/**
	 * Image box starts opposite the object at xi=-75, yi=-67.5; _constraints1 recomputes it.
	 */
	public double xi = -xo, yi= -yo-ho, wi= wo, hi= ho;
	public boolean showt = true;

	//-------- INTERNAL VARIABLES
	private boolean _isEnabled_constraints1 = true;

	//-------- PUBLIC METHODS
	public void _setPageEnabled(String page, boolean enabled)
	{ 
		// Only "Cons Page" is recognized; any other name leaves the flag as it was and prints a
		// warning.
		boolean found = false;
		if (("Cons Page").equals(page)) { found = true; _isEnabled_constraints1 = enabled; };
		if (!found) System.out.println("_setPageEnabled() warning. Page not found: "+page);
	}

	public static String _getEjsModel() {
		return "/users/br/ahmed/mirrortwo.xml";
	}

	public static String _getModelDirectory()
	{
		return "users/br/ahmed/";
	}

	public static Dimension _getEjsAppletDimension()
	{
		return new Dimension(493,463);
	}

	public static Set<String> _getEjsResources()
	{
		// Lists the image used by the reset button so it can be packaged with the model.
		Set<String> theSet = new HashSet<String>();
		theSet.add("/_data/reset1.gif");
		return theSet;
	}

	public static boolean _common_initialization(String[] args)
	{
		boolean decorateWindows = true; // Unless told otherwise
		String theLookAndFeel = null; // Unless told otherwise

		// Flags must match exactly; a look-and-feel name is read from the argument after its flag,
		// and the last decorate flag wins.
		if (args != null) {
			for (int i = 0; i < args.length; i++) {
				if (args[i].equals("-_lookAndFeel")) {
					theLookAndFeel = args[++i];
				} 
				else if (args[i].equals("-_decorateWindows")) {
					decorateWindows = true;
				} 
				else if (args[i].equals("-_doNotDecorateWindows")) {
					decorateWindows = false;
				}
			}
		}

		// The decorate setting only takes effect together with a look-and-feel name.
		if (theLookAndFeel != null) 
		  OSPRuntime.setLookAndFeel(decorateWindows, theLookAndFeel);

		ResourceLoader.addSearchPath(_getModelDirectory());
	
	        // check if started through EJS
	        boolean _underEjs = false;
	        // The library path is set either way; _underEjs only records which branch ran, and a
	        // failed property read counts as not running under the editor.
	        try { if (System.getProperty("osp_ejs")!=null) { Simulation.setPathToLibrary("D:/EJS_4.2.7/bin/config/"); _underEjs = true; } }
	         catch (Exception exc) { _underEjs = false; }
		// A missing or non-numeric screen property is ignored, and the default screen is kept.
		try {  EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch (Exception exc2) {} 
		if (!_underEjs) Simulation.setPathToLibrary("D:/EJS_4.2.7/bin/config/"); // not running in EJS-mode
		// Returns true on every path that completes.
		return true;
	}

	//-------- EXECUTION METHOD

	public static void main(String[] args) 
	{
		if (!_common_initialization(args)) {
		  if (OSPRuntime.isLauncherMode()) return;
		  else System.exit(-1);
		}

		new mirrortwo(args);
	}

	//-------- CONSTRUCTORS METHODS

	public static JComponent getModelPane(String[] args, JFrame container)
	{
		if (!_common_initialization(args)) return null;
		// Builds the model inside the given container and returns the component of its main
		// window.
		mirrortwo theModel = new mirrortwo(mirrortwoSimulation.MAIN_WINDOW, container, null,null,args,true);
		return (JComponent) theModel._getView().getComponent(mirrortwoSimulation.MAIN_WINDOW);
	}

	public mirrortwo() 
	{ 
		this(null,null,null,null,null,false);
	}  

	public mirrortwo(String[] args)
	{
		this(null,null,null,null,args,true);
	}

	public mirrortwo(String simName, Frame renderingFrame, java.net.URL srcJarFile, LauncherApplet theApplet, String[] args, boolean okToLaunch) 
	{
		__theArguments = args;
		__theApplet = theApplet;
		NumberFormat numberFormat = NumberFormat.getInstance(); 
		// When the default number format uses a decimal separator other than '.', number
		// formatting switches to the US locale.
		if (numberFormat instanceof DecimalFormat && ((DecimalFormat) numberFormat).getDecimalFormatSymbols().getDecimalSeparator()!='.') 
			Locale.setDefault(Locale.Category.FORMAT, Locale.US); 

		// mirrortwoSimulation already sets _simulation and _view on this model while it builds the
		// view.
		_simulation = new mirrortwoSimulation(this,simName,renderingFrame,srcJarFile,okToLaunch);
		_view = (mirrortwoView) _simulation.getView();
		// Arguments go to the simulation only after the view exists.
		_simulation.processArguments(args);
	}

	//-------- MODEL METHODS

	public View _getView()
	{
		return _view;
	}

	public Simulation _getSimulation()
	{
		return _simulation;
	}

	public int _getPreferredStepsPerDisplay()
	{
		return 1;
	}

	public void _resetModel()
	{
		// Order matters: xmin through ymax need range, and x1 through y2 need the fresh xmin and
		// ymin.
		_isEnabled_constraints1 = true;
		range = 200.0;
		xmin = -range/2;
		xmax = range/2;
		ymin = -range/2;
		ymax = range/2;
		t = 0.0;
		dt = 0.05;
		size = range/100;
		label = "play";
		zero = 0.0;
		stroke = 3.0;
		l_play = "play";
		l_pause = "pause";
		l_reset = "reset";
		l_init = "initialize";
		l_sign = "sign";
		l_trace = "traço";
		x1 = 0.5*xmin;
		x2 = 0.25*xmin;
		y1 = 0.8*ymin;
		y2 = 0.3*ymin;
		n = 4;
		// Default mirror outline; setdir later rewrites only the first two points of each array.
		X1 = new double[] {x1,x2,x2,-x1};
		Y1 = new double[] {y2,y2,-y1,-y1};
		X2 = new double[] {x1,-x2,-x2,-x1};
		Y2 = new double[] {y1,y1,-y2,-y2};
		sign = 1.0;
		dir = true;
		// Sized by n, but _constraints1 writes indices 0 to 3, so n must be at least 4.
		TX1 = new double [n];
		for (int ii=0; ii<n; ++ii)
		 TX1[ii] = 0.0;
		TY1 = new double [n];
		for (int ii=0; ii<n; ++ii)
		 TY1[ii] = 0.0;
		TX2 = new double [n];
		for (int ii=0; ii<n; ++ii)
		 TX2[ii] = 0.0;
		TY2 = new double [n];
		for (int ii=0; ii<n; ++ii)
		 TY2[ii] = 0.0;
		yc = -(y1+y2)/2.0;
		showimg = true;
		xo = -1.5*x1;
		yo = -(y1+3*y2)/4;
		wo = 0.0;
		ho = (y2-y1)/2;
		w = -2*x2;
		h = -2*x2;
		xi = -xo;
		yi= -yo-ho;
		wi= wo;
		hi= ho;
		showt = true;
	}

        public void _initializeSolvers()
        {
        }

	public void _initializeModel()
	{
                _initializeSolvers();
	}

	public void _resetSolvers()
	{
		// Resets the initial conditions kept by the external-apps handler.
		_external.resetIC();
	}

	public void _stepModel()
	{
	}

	public void _updateModel()
	{

		// Skipped while the page has been disabled through _setPageEnabled.
		if (_isEnabled_constraints1) _constraints1();
	}
	public void _freeMemory() 
	{
		// After this, setdir and _constraints1 need a fresh reset before they run again.
		X1 = Y1 = X2 = Y2 = TX1 = TY1 = TX2 = TY2 = null;
		System.gc();
	}

	//-------- EXTERNALS METHODS

	public String _externalInitCommand(String appName) { return null; }

	public void _externalSetValues(boolean init, ExternalApp app) {}

	public void _externalGetValues(boolean init, ExternalApp app) {}

	// ------ IMPLEMENTATION OF SOLVERS (INTERNAL SOLVERS FIRST) ------

	// constraints1 page ...
	public void _constraints1()
	{
// With the defaults (sign 1, xo 75) this gives xi=-75; with sign -1 it gives xi=75.
xi = -sign*xo;
// With dir true yi is -yo=-42.5; with dir false it is yo-2*yc, e.g. 42.5-110=-67.5.
if(dir) {yi = -yo;} else {yi = -yc+(yo-yc);}
// Both widths are forced to zero, so only the heights stay nonzero.
wi = wo = zero;
// With sign -1, hi turns negative, so the image box extends the other way from yi.
hi = sign*ho;
// First ray goes from the object's base to the turning x, then to the image height, then to xi;
// the defaults give (75,42.5), (-12.5,42.5), (-12.5,-42.5), (-75,-42.5).
TX1[0] = xo;
TY1[0] = yo;
// -x2+y1+yo is 25-80+42.5=-12.5 with the defaults, so the turning x moves one-for-one with yo.
TX1[1] = -x2+y1+yo;
TY1[1] = TY1[0];
TX1[2] = TX1[1];
if(dir) {TY1[2] = -yo;} else {TY1[2] = yi;}
TX1[3] = xi;
TY1[3] = TY1[2];
// Second ray repeats the path from the object's top, shifted by ho: (75,67.5), (12.5,67.5),
// (12.5,-17.5), (-75,-17.5).
TX2[0] = xo;
TY2[0] = yo+ho;
TX2[1] = -x2+y1+yo+ho;
TY2[1] = TY2[0];
TX2[2] = TX2[1];
if(dir) {TY2[2] = -yo+hi;} else {TY2[2] = yi+hi;}
TX2[3] = xi;
TY2[3] = TY2[2];
	}
	// User-defined methods in this page
	public void playpause()
	{
		// The button label switches to the opposite action before the simulation is started or
		// paused.
		if (label==l_play) {label = l_pause; _play(); } 
		else {label = l_play; _pause(); };
	}
	public void setdir()
	{
		// setdir only reads dir: true gives sign -1 and moves the first two outline points, while
		// false restores the values _resetModel sets, with sign 1.
		if(dir) {sign = -1.0; 
			X1[0] = -x1; Y1[0] = y1;
			X1[1] = x2; Y1[1] = y1;
			X2[0] = -x1; Y2[0] = y2;
			X2[1] = -x2; Y2[1] = y2;
		}
		 else {sign = 1.0; 
			X1[0] = x1; Y1[0] = y2;
			X1[1] = x2; Y1[1] = y2;
			X2[0] = x1; Y2[0] = y1;
			X2[1] = -x2; Y2[1] = y1;
		};
	}

	// ----- CALLBACKS (OTHER METHODS ARE IN ITS PAGE)-----

	public void _method_for_reset_action()
	{
		_reset();
	}
	public void _method_for_checkBoxshowimage_action()
	{
		// Hiding the image also turns the trace off; showing it leaves showt unchanged.
		if(!showimg) showt = false;
	}
	public void _method_for_sign_action ()
	{
		setdir();
	}
	public double  _method_for_up_y ()
	{
		// Gives 30 with the defaults.
		return (-y2);
	}
	public double  _method_for_down_x ()
	{
		// Gives -25 with sign 1 and 25 with sign -1.
		return (sign*x2);
	}
	public double  _method_for_down_sizex ()
	{
		// The width of 50 is negated when sign is -1.
		return (sign*w);
	}
	public void _method_for_obj_dragaction ()
	{
		// With the defaults this keeps xo at 50 or more and yo between -y2+size=32 and
		// -y1-ho-size=53; the lower clamp skips the upper check.
		if (xo < -x1) { xo = -x1;}
		if (yo < -y2 + size) { yo =  -y2 + size;}
		else if (yo + ho > -y1-size) { yo =  -y1 - ho -size;}
	}

	// ----- END OF CALLBACKS -----


	static {
		// Installs the full data tool once, when the class loads.
		ToolForData.setTool(new ToolForDataFull());
	}

} // End of mirrortwo class
