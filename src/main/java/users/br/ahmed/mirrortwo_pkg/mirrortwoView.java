/*
 * Builds the Swing window for a mirror simulation out of EJS control elements, and keeps that
 * window in step with a model object whose fields are addressed by name. The constructor links the
 * view, the simulation and the model, resets the model, builds every element on the event dispatch
 * thread, and then registers one listener per shared variable. Data moves both ways: read(String)
 * copies one named view variable into the matching model field, and propagateValues writes model
 * fields back to the view. propagateValues skips any variable whose flag blockVariable has
 * cleared. Element properties that name a variable, such as "xmin" or "showimg", tie the panel
 * bounds, element positions and visibility to the model, and reset restores the fixed properties
 * and clears every block before deferring to the superclass.
 */
package users.br.ahmed.mirrortwo_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.automaticcontrol.ControlLine;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementText;

/**
 * Extends EjsControl for element and variable handling, and implements View so the simulation can
 * call read, propagateValues, blockVariable and reset on it. Each variable name appears
 * identically in the listener list, read, propagateValues, blockVariable, the flag fields and
 * reset, so adding or renaming a variable means changing all six places together.
 */
class mirrortwoView extends EjsControl implements View {

  /**
   * Both are set once in the constructor: the model comes from simulation.getModel() cast to
   * mirrortwo, and the model gets this view back through its _view field.
   */
  private mirrortwoSimulation _simulation = null;
  private mirrortwo _model = null;

  /**
   * Widget and drawing-element references filled in by createControl from each element's
   * getObject(); they stay null until createControl has run, and Frame is typed as Component
   * although it holds the window of the "Frame" element.
   */
  public Component Frame;
  public JPanel Panel;
  public JPanel Panel1;
  public JButton reset;
  public JPanel Panel2;
  public JCheckBox checkBoxshowimage;
  public JCheckBox sign;
  public JCheckBox showt;
  /**
   * Every line, arrow and text created below names DrawingPanel as its parent, so they all share
   * this panel's coordinate range.
   */
  public DrawingPanel2D DrawingPanel;
  public InteractivePoligon LineA;
  public InteractivePoligon LineB;
  public InteractiveArrow img;
  public InteractiveArrow up;
  public InteractiveArrow down;
  /**
   * LineA and LineB draw the X1/Y1 and X2/Y2 arrays, while traceA and traceB draw the T-prefixed
   * arrays and can be hidden separately.
   */
  public InteractivePoligon traceA;
  public InteractivePoligon traceB;
  public ElementText textobj;
  public ElementText textimega;
  public InteractiveArrow obj;

// ------------------------------------------
// Constructor (and variables initializations)
// ------------------------------------------
  public mirrortwoView(mirrortwoSimulation simulation, String name, Frame _parentFrame) {
    // The superclass must be constructed first; the model is fetched only afterwards, so the cast
    // and the back-reference act on the simulation's own model.
    super(simulation,name,_parentFrame);
    _simulation = simulation;
    // A simulation whose model is not a mirrortwo fails here with a ClassCastException, before any
    // element exists.
    _model = (mirrortwo) simulation.getModel();
    _model._view = this;
    // These two names let the action and property strings in createControl, such as
    // "_model._method_for_reset_action()", resolve to these objects.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset before initialize() and before any element exists, so the first update()
    // below starts from the model's initial values.
    _model._resetModel();
    initialize();
    // Simulation updates stay off while the view is assembled; they are switched back on only
    // after the elements exist and the second update() has filled them.
    setUpdateSimulation(false);
    // When the jnlp.codebase property is absent, System.getProperty returns null, the URL
    // constructor throws, and the empty catch leaves the user codebase as it was.
    try { setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); } 
      catch (Exception _exc) { }

    update();  // Updates the variables --> variablesInterface has the final values --> and they are propagated --> control has views... --> values are displayed...
    // SwingUtilities.invokeAndWait throws an Error when called from the event dispatch thread, so
    // the elements are built directly when the constructor already runs on it.
    if (SwingUtilities.isEventDispatchThread())
      createControl();
    else {
      // invokeAndWait blocks until createControl finishes, so the widget fields are assigned
      // before the menu entries and the second update. If createControl throws, the stack trace is
      // printed and construction goes on.
      try { SwingUtilities.invokeAndWait( new Runnable() { public void run() { createControl();} }); } 
	    catch (InvocationTargetException _e) { _e.printStackTrace(); } catch (InterruptedException _e) { _e.printStackTrace(); } 
    }
    // Runs only after createControl has returned, on either branch above.
    addElementsMenuEntries();
    // Second pass: now that the elements exist, the values prepared by the first update reach
    // them.
    update();
    setUpdateSimulation(true);
    
    // Listeners in case variables are modified
    addListener("range","apply(\"range\")");
    // Like the range listener above, each line ties a variable name to the expression
    // apply("name") for that same name. The list covers the same 45 names as read, propagateValues
    // and blockVariable.
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("label","apply(\"label\")");
    addListener("zero","apply(\"zero\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("l_sign","apply(\"l_sign\")");
    addListener("l_trace","apply(\"l_trace\")");
    addListener("x1","apply(\"x1\")");
    addListener("x2","apply(\"x2\")");
    addListener("y1","apply(\"y1\")");
    addListener("y2","apply(\"y2\")");
    addListener("n","apply(\"n\")");
    addListener("X1","apply(\"X1\")");
    addListener("Y1","apply(\"Y1\")");
    addListener("X2","apply(\"X2\")");
    addListener("Y2","apply(\"Y2\")");
    // The variable "sign" is a double in the model. The checkbox element that is also named "sign"
    // is bound to the boolean variable "dir", not to this one.
    addListener("sign","apply(\"sign\")");
    addListener("dir","apply(\"dir\")");
    addListener("TX1","apply(\"TX1\")");
    addListener("TY1","apply(\"TY1\")");
    addListener("TX2","apply(\"TX2\")");
    addListener("TY2","apply(\"TY2\")");
    addListener("yc","apply(\"yc\")");
    addListener("showimg","apply(\"showimg\")");
    addListener("xo","apply(\"xo\")");
    addListener("yo","apply(\"yo\")");
    addListener("wo","apply(\"wo\")");
    addListener("ho","apply(\"ho\")");
    addListener("w","apply(\"w\")");
    addListener("h","apply(\"h\")");
    addListener("xi","apply(\"xi\")");
    addListener("yi","apply(\"yi\")");
    addListener("wi","apply(\"wi\")");
    addListener("hi","apply(\"hi\")");
    // "showt" names both a model boolean and the checkbox element bound to it.
    addListener("showt","apply(\"showt\")");
  }

// -----------------------------------------------------
// Methods to read and write variables to and from views
// -----------------------------------------------------
  public void read() {}
  /**
   * Copies at most one view variable into the model field of the same name, then sets that
   * variable's flag back to true, so a variable frozen by blockVariable resumes propagation once
   * it is read. The tests are separate ifs rather than else-ifs, so every comparison runs. A name
   * that matches none of them, including null, changes nothing.
   */
  public void read(String _name) {
	  if ("range".equals(_name)) { // Read in edit or in reset
		  _model.range=getDouble("range"); // from view
		  __range_canBeChanged__ = true; 
	  }
	  if ("xmin".equals(_name)) { // Read in edit or in reset
		  _model.xmin=getDouble("xmin"); // from view
		  __xmin_canBeChanged__ = true; 
	  }
	  if ("xmax".equals(_name)) { // Read in edit or in reset
		  _model.xmax=getDouble("xmax"); // from view
		  __xmax_canBeChanged__ = true; 
	  }
	  if ("ymin".equals(_name)) { // Read in edit or in reset
		  _model.ymin=getDouble("ymin"); // from view
		  __ymin_canBeChanged__ = true; 
	  }
	  if ("ymax".equals(_name)) { // Read in edit or in reset
		  _model.ymax=getDouble("ymax"); // from view
		  __ymax_canBeChanged__ = true; 
	  }
	  if ("t".equals(_name)) { // Read in edit or in reset
		  _model.t=getDouble("t"); // from view
		  __t_canBeChanged__ = true; 
	  }
	  if ("dt".equals(_name)) { // Read in edit or in reset
		  _model.dt=getDouble("dt"); // from view
		  __dt_canBeChanged__ = true; 
	  }
	  if ("size".equals(_name)) { // Read in edit or in reset
		  _model.size=getDouble("size"); // from view
		  __size_canBeChanged__ = true; 
	  }
	  // label and the l_ text variables are read with getString; numbers use getDouble, except n,
	  // which uses getInt.
	  if ("label".equals(_name)) { // Read in edit or in reset
		  _model.label=getString("label"); // from view
		  __label_canBeChanged__ = true; 
	  }
	  if ("zero".equals(_name)) { // Read in edit or in reset
		  _model.zero=getDouble("zero"); // from view
		  __zero_canBeChanged__ = true; 
	  }
	  if ("stroke".equals(_name)) { // Read in edit or in reset
		  _model.stroke=getDouble("stroke"); // from view
		  __stroke_canBeChanged__ = true; 
	  }
	  if ("l_play".equals(_name)) { // Read in edit or in reset
		  _model.l_play=getString("l_play"); // from view
		  __l_play_canBeChanged__ = true; 
	  }
	  if ("l_pause".equals(_name)) { // Read in edit or in reset
		  _model.l_pause=getString("l_pause"); // from view
		  __l_pause_canBeChanged__ = true; 
	  }
	  if ("l_reset".equals(_name)) { // Read in edit or in reset
		  _model.l_reset=getString("l_reset"); // from view
		  __l_reset_canBeChanged__ = true; 
	  }
	  if ("l_init".equals(_name)) { // Read in edit or in reset
		  _model.l_init=getString("l_init"); // from view
		  __l_init_canBeChanged__ = true; 
	  }
	  if ("l_sign".equals(_name)) { // Read in edit or in reset
		  _model.l_sign=getString("l_sign"); // from view
		  __l_sign_canBeChanged__ = true; 
	  }
	  if ("l_trace".equals(_name)) { // Read in edit or in reset
		  _model.l_trace=getString("l_trace"); // from view
		  __l_trace_canBeChanged__ = true; 
	  }
	  if ("x1".equals(_name)) { // Read in edit or in reset
		  _model.x1=getDouble("x1"); // from view
		  __x1_canBeChanged__ = true; 
	  }
	  if ("x2".equals(_name)) { // Read in edit or in reset
		  _model.x2=getDouble("x2"); // from view
		  __x2_canBeChanged__ = true; 
	  }
	  if ("y1".equals(_name)) { // Read in edit or in reset
		  _model.y1=getDouble("y1"); // from view
		  __y1_canBeChanged__ = true; 
	  }
	  if ("y2".equals(_name)) { // Read in edit or in reset
		  _model.y2=getDouble("y2"); // from view
		  __y2_canBeChanged__ = true; 
	  }
	  if ("n".equals(_name)) { // Read in edit or in reset
		  _model.n=getInt("n"); // from view
		  __n_canBeChanged__ = true; 
	  }
	  // Arrays are copied element by element into the model's existing array, which is never
	  // replaced, and only up to the shorter of the two lengths. With a six-element view array and
	  // a four-element model array, indices 0 to 3 are copied. With a two-element view array, only
	  // indices 0 and 1 change, and indices 2 and 3 keep their old values.
	  if ("X1".equals(_name)) { // Read in edit or in reset
		  // Only read part of the array
		  double[] _X1tmp = (double[]) getValue("X1").getObject();
		  int size = _X1tmp.length;
		  if (size>_model.X1.length) size = _model.X1.length;
		  for (int i=0; i<size;i++)
			  _model.X1[i] = _X1tmp[i];
		  __X1_canBeChanged__ = true; 
	  }
	  if ("Y1".equals(_name)) { // Read in edit or in reset
		  // Only read part of the array
		  double[] _Y1tmp = (double[]) getValue("Y1").getObject();
		  int size = _Y1tmp.length;
		  if (size>_model.Y1.length) size = _model.Y1.length;
		  for (int i=0; i<size;i++)
			  _model.Y1[i] = _Y1tmp[i];
		  __Y1_canBeChanged__ = true; 
	  }
	  if ("X2".equals(_name)) { // Read in edit or in reset
		  // Only read part of the array
		  double[] _X2tmp = (double[]) getValue("X2").getObject();
		  int size = _X2tmp.length;
		  if (size>_model.X2.length) size = _model.X2.length;
		  for (int i=0; i<size;i++)
			  _model.X2[i] = _X2tmp[i];
		  __X2_canBeChanged__ = true; 
	  }
	  if ("Y2".equals(_name)) { // Read in edit or in reset
		  // Only read part of the array
		  double[] _Y2tmp = (double[]) getValue("Y2").getObject();
		  int size = _Y2tmp.length;
		  if (size>_model.Y2.length) size = _model.Y2.length;
		  for (int i=0; i<size;i++)
			  _model.Y2[i] = _Y2tmp[i];
		  __Y2_canBeChanged__ = true; 
	  }
	  if ("sign".equals(_name)) { // Read in edit or in reset
		  _model.sign=getDouble("sign"); // from view
		  __sign_canBeChanged__ = true; 
	  }
	  if ("dir".equals(_name)) { // Read in edit or in reset
		  // dir is the boolean bound to the checkbox element named "sign".
		  _model.dir=getBoolean("dir"); // from view
		  __dir_canBeChanged__ = true; 
	  }
	  // The trace arrays use the same bounded in-place copy as X1 above.
	  if ("TX1".equals(_name)) { // Read in edit or in reset
		  // Only read part of the array
		  double[] _TX1tmp = (double[]) getValue("TX1").getObject();
		  int size = _TX1tmp.length;
		  if (size>_model.TX1.length) size = _model.TX1.length;
		  for (int i=0; i<size;i++)
			  _model.TX1[i] = _TX1tmp[i];
		  __TX1_canBeChanged__ = true; 
	  }
	  if ("TY1".equals(_name)) { // Read in edit or in reset
		  // Only read part of the array
		  double[] _TY1tmp = (double[]) getValue("TY1").getObject();
		  int size = _TY1tmp.length;
		  if (size>_model.TY1.length) size = _model.TY1.length;
		  for (int i=0; i<size;i++)
			  _model.TY1[i] = _TY1tmp[i];
		  __TY1_canBeChanged__ = true; 
	  }
	  if ("TX2".equals(_name)) { // Read in edit or in reset
		  // Only read part of the array
		  double[] _TX2tmp = (double[]) getValue("TX2").getObject();
		  int size = _TX2tmp.length;
		  if (size>_model.TX2.length) size = _model.TX2.length;
		  for (int i=0; i<size;i++)
			  _model.TX2[i] = _TX2tmp[i];
		  __TX2_canBeChanged__ = true; 
	  }
	  if ("TY2".equals(_name)) { // Read in edit or in reset
		  // Only read part of the array
		  double[] _TY2tmp = (double[]) getValue("TY2").getObject();
		  int size = _TY2tmp.length;
		  if (size>_model.TY2.length) size = _model.TY2.length;
		  for (int i=0; i<size;i++)
			  _model.TY2[i] = _TY2tmp[i];
		  __TY2_canBeChanged__ = true; 
	  }
	  if ("yc".equals(_name)) { // Read in edit or in reset
		  _model.yc=getDouble("yc"); // from view
		  __yc_canBeChanged__ = true; 
	  }
	  if ("showimg".equals(_name)) { // Read in edit or in reset
		  // showimg and showt are booleans that drive element visibility and the enabled state of
		  // the showt checkbox.
		  _model.showimg=getBoolean("showimg"); // from view
		  __showimg_canBeChanged__ = true; 
	  }
	  if ("xo".equals(_name)) { // Read in edit or in reset
		  _model.xo=getDouble("xo"); // from view
		  __xo_canBeChanged__ = true; 
	  }
	  if ("yo".equals(_name)) { // Read in edit or in reset
		  _model.yo=getDouble("yo"); // from view
		  __yo_canBeChanged__ = true; 
	  }
	  if ("wo".equals(_name)) { // Read in edit or in reset
		  _model.wo=getDouble("wo"); // from view
		  __wo_canBeChanged__ = true; 
	  }
	  if ("ho".equals(_name)) { // Read in edit or in reset
		  _model.ho=getDouble("ho"); // from view
		  __ho_canBeChanged__ = true; 
	  }
	  if ("w".equals(_name)) { // Read in edit or in reset
		  _model.w=getDouble("w"); // from view
		  __w_canBeChanged__ = true; 
	  }
	  if ("h".equals(_name)) { // Read in edit or in reset
		  _model.h=getDouble("h"); // from view
		  __h_canBeChanged__ = true; 
	  }
	  if ("xi".equals(_name)) { // Read in edit or in reset
		  _model.xi=getDouble("xi"); // from view
		  __xi_canBeChanged__ = true; 
	  }
	  if ("yi".equals(_name)) { // Read in edit or in reset
		  _model.yi=getDouble("yi"); // from view
		  __yi_canBeChanged__ = true; 
	  }
	  if ("wi".equals(_name)) { // Read in edit or in reset
		  _model.wi=getDouble("wi"); // from view
		  __wi_canBeChanged__ = true; 
	  }
	  if ("hi".equals(_name)) { // Read in edit or in reset
		  _model.hi=getDouble("hi"); // from view
		  __hi_canBeChanged__ = true; 
	  }
	  if ("showt".equals(_name)) { // Read in edit or in reset
		  _model.showt=getBoolean("showt"); // from view
		  __showt_canBeChanged__ = true; 
	  }
  }

  
  /**
   * Runs from model to view. It always refreshes _isPlaying and _isPaused from the simulation,
   * then writes each model field to its view variable only while that variable's flag is true. For
   * example, after blockVariable("xo") the view keeps its own xo across calls until read("xo") or
   * reset sets the flag again.
   */
  @Override
  public void propagateValues() {
	  setValue("_isPlaying",_simulation.isPlaying());
	  setValue("_isPaused",_simulation.isPaused());
	  // Check in which case we need to change the value
	  if (__range_canBeChanged__) setValue("range",_model.range);
	  // xmin, xmax, ymin and ymax are the drawing panel's bounds, so writing them here pans or
	  // zooms the scene.
	  if (__xmin_canBeChanged__) setValue("xmin",_model.xmin);
	  if (__xmax_canBeChanged__) setValue("xmax",_model.xmax);
	  if (__ymin_canBeChanged__) setValue("ymin",_model.ymin);
	  if (__ymax_canBeChanged__) setValue("ymax",_model.ymax);
	  if (__t_canBeChanged__) setValue("t",_model.t);
	  if (__dt_canBeChanged__) setValue("dt",_model.dt);
	  if (__size_canBeChanged__) setValue("size",_model.size);
	  if (__label_canBeChanged__) setValue("label",_model.label);
	  if (__zero_canBeChanged__) setValue("zero",_model.zero);
	  if (__stroke_canBeChanged__) setValue("stroke",_model.stroke);
	  if (__l_play_canBeChanged__) setValue("l_play",_model.l_play);
	  if (__l_pause_canBeChanged__) setValue("l_pause",_model.l_pause);
	  if (__l_reset_canBeChanged__) setValue("l_reset",_model.l_reset);
	  if (__l_init_canBeChanged__) setValue("l_init",_model.l_init);
	  if (__l_sign_canBeChanged__) setValue("l_sign",_model.l_sign);
	  if (__l_trace_canBeChanged__) setValue("l_trace",_model.l_trace);
	  if (__x1_canBeChanged__) setValue("x1",_model.x1);
	  if (__x2_canBeChanged__) setValue("x2",_model.x2);
	  if (__y1_canBeChanged__) setValue("y1",_model.y1);
	  if (__y2_canBeChanged__) setValue("y2",_model.y2);
	  if (__n_canBeChanged__) setValue("n",_model.n);
	  // Array variables hand the model's own array objects to setValue.
	  if (__X1_canBeChanged__) setValue("X1",_model.X1);
	  if (__Y1_canBeChanged__) setValue("Y1",_model.Y1);
	  if (__X2_canBeChanged__) setValue("X2",_model.X2);
	  if (__Y2_canBeChanged__) setValue("Y2",_model.Y2);
	  if (__sign_canBeChanged__) setValue("sign",_model.sign);
	  if (__dir_canBeChanged__) setValue("dir",_model.dir);
	  if (__TX1_canBeChanged__) setValue("TX1",_model.TX1);
	  if (__TY1_canBeChanged__) setValue("TY1",_model.TY1);
	  if (__TX2_canBeChanged__) setValue("TX2",_model.TX2);
	  if (__TY2_canBeChanged__) setValue("TY2",_model.TY2);
	  if (__yc_canBeChanged__) setValue("yc",_model.yc);
	  if (__showimg_canBeChanged__) setValue("showimg",_model.showimg);
	  if (__xo_canBeChanged__) setValue("xo",_model.xo);
	  if (__yo_canBeChanged__) setValue("yo",_model.yo);
	  if (__wo_canBeChanged__) setValue("wo",_model.wo);
	  if (__ho_canBeChanged__) setValue("ho",_model.ho);
	  if (__w_canBeChanged__) setValue("w",_model.w);
	  if (__h_canBeChanged__) setValue("h",_model.h);
	  if (__xi_canBeChanged__) setValue("xi",_model.xi);
	  if (__yi_canBeChanged__) setValue("yi",_model.yi);
	  if (__wi_canBeChanged__) setValue("wi",_model.wi);
	  if (__hi_canBeChanged__) setValue("hi",_model.hi);
	  if (__showt_canBeChanged__) setValue("showt",_model.showt);
  }

  /**
   * Clears one variable's flag so that propagateValues stops overwriting it; the flag comes back
   * only through read with the same name or through reset. An unknown name, or a repeated call for
   * the same name, has no further effect.
   */
  public void blockVariable(String _name) {
	  if ("range".equals(_name))
		  __range_canBeChanged__ = false;
	  if ("xmin".equals(_name))
		  __xmin_canBeChanged__ = false;
	  if ("xmax".equals(_name))
		  __xmax_canBeChanged__ = false;
	  if ("ymin".equals(_name))
		  __ymin_canBeChanged__ = false;
	  if ("ymax".equals(_name))
		  __ymax_canBeChanged__ = false;
	  if ("t".equals(_name))
		  __t_canBeChanged__ = false;
	  if ("dt".equals(_name))
		  __dt_canBeChanged__ = false;
	  if ("size".equals(_name))
		  __size_canBeChanged__ = false;
	  if ("label".equals(_name))
		  __label_canBeChanged__ = false;
	  if ("zero".equals(_name))
		  __zero_canBeChanged__ = false;
	  if ("stroke".equals(_name))
		  __stroke_canBeChanged__ = false;
	  if ("l_play".equals(_name))
		  __l_play_canBeChanged__ = false;
	  if ("l_pause".equals(_name))
		  __l_pause_canBeChanged__ = false;
	  if ("l_reset".equals(_name))
		  __l_reset_canBeChanged__ = false;
	  if ("l_init".equals(_name))
		  __l_init_canBeChanged__ = false;
	  if ("l_sign".equals(_name))
		  __l_sign_canBeChanged__ = false;
	  if ("l_trace".equals(_name))
		  __l_trace_canBeChanged__ = false;
	  if ("x1".equals(_name))
		  __x1_canBeChanged__ = false;
	  if ("x2".equals(_name))
		  __x2_canBeChanged__ = false;
	  if ("y1".equals(_name))
		  __y1_canBeChanged__ = false;
	  if ("y2".equals(_name))
		  __y2_canBeChanged__ = false;
	  if ("n".equals(_name))
		  __n_canBeChanged__ = false;
	  if ("X1".equals(_name))
		  __X1_canBeChanged__ = false;
	  if ("Y1".equals(_name))
		  __Y1_canBeChanged__ = false;
	  if ("X2".equals(_name))
		  __X2_canBeChanged__ = false;
	  if ("Y2".equals(_name))
		  __Y2_canBeChanged__ = false;
	  if ("sign".equals(_name))
		  __sign_canBeChanged__ = false;
	  if ("dir".equals(_name))
		  __dir_canBeChanged__ = false;
	  if ("TX1".equals(_name))
		  __TX1_canBeChanged__ = false;
	  if ("TY1".equals(_name))
		  __TY1_canBeChanged__ = false;
	  if ("TX2".equals(_name))
		  __TX2_canBeChanged__ = false;
	  if ("TY2".equals(_name))
		  __TY2_canBeChanged__ = false;
	  if ("yc".equals(_name))
		  __yc_canBeChanged__ = false;
	  if ("showimg".equals(_name))
		  __showimg_canBeChanged__ = false;
	  if ("xo".equals(_name))
		  __xo_canBeChanged__ = false;
	  if ("yo".equals(_name))
		  __yo_canBeChanged__ = false;
	  if ("wo".equals(_name))
		  __wo_canBeChanged__ = false;
	  if ("ho".equals(_name))
		  __ho_canBeChanged__ = false;
	  if ("w".equals(_name))
		  __w_canBeChanged__ = false;
	  if ("h".equals(_name))
		  __h_canBeChanged__ = false;
	  if ("xi".equals(_name))
		  __xi_canBeChanged__ = false;
	  if ("yi".equals(_name))
		  __yi_canBeChanged__ = false;
	  if ("wi".equals(_name))
		  __wi_canBeChanged__ = false;
	  if ("hi".equals(_name))
		  __hi_canBeChanged__ = false;
	  if ("showt".equals(_name))
		  __showt_canBeChanged__ = false;
  }

// ------------------------------------------
// Flags that stop a blocked variable from being overwritten by propagateValues()
// ------------------------------------------
  private boolean __range_canBeChanged__ = true;
  /**
   * Like the range flag above, every flag starts true, so the first propagateValues writes all 45
   * model fields to the view.
   */
  private boolean __xmin_canBeChanged__ = true;
  private boolean __xmax_canBeChanged__ = true;
  private boolean __ymin_canBeChanged__ = true;
  private boolean __ymax_canBeChanged__ = true;
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __size_canBeChanged__ = true;
  private boolean __label_canBeChanged__ = true;
  private boolean __zero_canBeChanged__ = true;
  private boolean __stroke_canBeChanged__ = true;
  private boolean __l_play_canBeChanged__ = true;
  private boolean __l_pause_canBeChanged__ = true;
  private boolean __l_reset_canBeChanged__ = true;
  private boolean __l_init_canBeChanged__ = true;
  private boolean __l_sign_canBeChanged__ = true;
  private boolean __l_trace_canBeChanged__ = true;
  private boolean __x1_canBeChanged__ = true;
  private boolean __x2_canBeChanged__ = true;
  private boolean __y1_canBeChanged__ = true;
  private boolean __y2_canBeChanged__ = true;
  private boolean __n_canBeChanged__ = true;
  private boolean __X1_canBeChanged__ = true;
  private boolean __Y1_canBeChanged__ = true;
  private boolean __X2_canBeChanged__ = true;
  private boolean __Y2_canBeChanged__ = true;
  private boolean __sign_canBeChanged__ = true;
  private boolean __dir_canBeChanged__ = true;
  private boolean __TX1_canBeChanged__ = true;
  private boolean __TY1_canBeChanged__ = true;
  private boolean __TX2_canBeChanged__ = true;
  private boolean __TY2_canBeChanged__ = true;
  private boolean __yc_canBeChanged__ = true;
  private boolean __showimg_canBeChanged__ = true;
  private boolean __xo_canBeChanged__ = true;
  private boolean __yo_canBeChanged__ = true;
  private boolean __wo_canBeChanged__ = true;
  private boolean __ho_canBeChanged__ = true;
  private boolean __w_canBeChanged__ = true;
  private boolean __h_canBeChanged__ = true;
  private boolean __xi_canBeChanged__ = true;
  private boolean __yi_canBeChanged__ = true;
  private boolean __wi_canBeChanged__ = true;
  private boolean __hi_canBeChanged__ = true;
  private boolean __showt_canBeChanged__ = true;

// -------------------------------------------------
// Creation of the elements
// -------------------------------------------------
  private void createControl()  {
    // An extra frame is registered first: invisible, 100 by 100, with waitForReset set and no
    // parent or variable bindings.
    addElement(new ControlFrame(), "_TOP_SECRET_")
      .setProperty("waitForReset", "true")
      .setProperty("visible", "false")
      .setProperty("background", "green")
      .setProperty("size", "100,100");
    // Main window. Closing it exits and calls _model._onExit(). The title and size go through
    // translateString with the quoted strings as defaults, so a translation can change them. Like
    // every element here, it carries _ejs_SecondAction_ set to updateAfterModelAction().
    Frame = (Component) addElement(new ControlFrame(), "Frame")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("exit", "true")
      .setProperty("onExit", "_model._onExit()")
      .setProperty("waitForReset", "true")
      .setProperty("title", _simulation.translateString("View.Frame.title", "\"Periscópio\""))
      .setProperty("layout", "border")
      .setProperty("visible", "true")
      .setProperty("location", "555,85")
      .setProperty("size", _simulation.translateString("View.Frame.size", "\"493,440\""))
      .getObject();
    // Control strip at the bottom of Frame; "grid:0,1,0,0" stacks its children in a single column.
    Panel = (JPanel) addElement(new ControlPanel(), "Panel")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "south")
      .setProperty("parent", "Frame")
      .setProperty("layout", "grid:0,1,0,0")
      .setProperty("background", "DARKGRAY")
      .getObject();
    // Nested inside Panel, with its children flowed to the right.
    Panel1 = (JPanel) addElement(new ControlPanel(), "Panel1")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "south")
      .setProperty("parent", "Panel")
      .setProperty("layout", "FLOW:right,0,0")
      .getObject();
    // Reset button inside Panel1; pressing it runs _model._method_for_reset_action(). Its image
    // path and size are translatable strings, not variables.
    reset = (JButton) addElement(new ControlButton(), "reset")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "east")
      .setProperty("parent", "Panel1")
      .setProperty("image", _simulation.translateString("View.reset.image", "\"_data/reset1.gif\""))
      .setProperty("action", "_model._method_for_reset_action()")
      .setProperty("size", _simulation.translateString("View.reset.size", "\"80,35\""))
      .getObject();
    // Horizontal box that holds the three checkboxes, placed in the centre of Panel1.
    Panel2 = (JPanel) addElement(new ControlPanel(), "Panel2")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "center")
      .setProperty("parent", "Panel1")
      .setProperty("layout", "HBOX")
      .setProperty("foreground", "192,255,0")
      .getObject();
    // Bound to showimg, which also sets the visibility of img and textimega and whether the showt
    // checkbox is enabled. Unticking it therefore hides the image and greys out the path option.
    checkBoxshowimage = (JCheckBox) addElement(new ControlCheckBox(), "checkBoxshowimage")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "north")
      .setProperty("parent", "Panel2")
      .setProperty("variable", "showimg")
      .setProperty("selected", "true")
      .setProperty("text", _simulation.translateString("View.checkBoxshowimage.text", "\"Mostrar imagem\""))
      .setProperty("action", "_model._method_for_checkBoxshowimage_action()")
      .getObject();
    // Bound to dir despite its name; ticking or unticking it runs
    // _model._method_for_sign_action().
    sign = (JCheckBox) addElement(new ControlCheckBox(), "sign")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "west")
      .setProperty("parent", "Panel2")
      .setProperty("variable", "dir")
      .setProperty("selected", "true")
      .setProperty("text", _simulation.translateString("View.sign.text", "\"sinal\""))
      .setProperty("action", "_model._method_for_sign_action()")
      .getObject();
    // Has no action of its own: its variable showt shows or hides traceA and traceB, and the
    // checkbox is enabled only while showimg is true.
    showt = (JCheckBox) addElement(new ControlCheckBox(), "showt")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "center")
      .setProperty("parent", "Panel2")
      .setProperty("variable", "showt")
      .setProperty("selected", "true")
      .setProperty("text", _simulation.translateString("View.showt.text", "\"caminho\""))
      .setProperty("enabled", "showimg")
      .getObject();
    // Autoscaling is off, so the visible range is exactly xmin..xmax by ymin..ymax, and square
    // keeps one unit the same length on both axes.
    DrawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(), "DrawingPanel")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "center")
      .setProperty("parent", "Frame")
      .setProperty("autoscaleX", "false")
      .setProperty("autoscaleY", "false")
      .setProperty("minimumX", "xmin")
      .setProperty("maximumX", "xmax")
      .setProperty("minimumY", "ymin")
      .setProperty("maximumY", "ymax")
      .setProperty("square", "true")
      .setProperty("background", "200,220,2083255")
      .getObject();
    // Polyline through the points of X1 and Y1, capped at four points, with its line width taken
    // from the stroke variable; LineB below does the same for X2 and Y2.
    LineA = (InteractivePoligon) addElement(new ControlLine(), "LineA")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("maxpoints", "4")
      .setProperty("x", "X1")
      .setProperty("y", "Y1")
      .setProperty("enabledSecondary", "false")
      .setProperty("secondaryColor", "128,0,255")
      .setProperty("color", "null")
      .setProperty("stroke", "stroke")
      .getObject();
    LineB = (InteractivePoligon) addElement(new ControlLine(), "LineB")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("maxpoints", "4")
      .setProperty("x", "X2")
      .setProperty("y", "Y2")
      .setProperty("enabledSecondary", "false")
      .setProperty("secondaryColor", "128,0,255")
      .setProperty("color", "null")
      .setProperty("stroke", "stroke")
      .getObject();
    // Image arrow placed at (xi, yi) with extent (wi, hi). It is shown only while showimg is true
    // and has enabled set to false, unlike obj.
    img = (InteractiveArrow) addElement(new ControlArrow(), "img")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "xi")
      .setProperty("y", "yi")
      .setProperty("sizex", "wi")
      .setProperty("sizey", "hi")
      .setProperty("visible", "showimg")
      .setProperty("enabled", "false")
      .setProperty("color", "128,64,0")
      .setProperty("secondaryColor", "128,64,0")
      .setProperty("stroke", "stroke")
      .getObject();
    // The percent-wrapped string names a model method whose result supplies y in place of a
    // variable. x comes from x2 and the extent from w and h, and the arrow is drawn as a SEGMENT.
    up = (InteractiveArrow) addElement(new ControlArrow(), "up")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "x2")
      .setProperty("y", "%_model._method_for_up_y()%")
      .setProperty("sizex", "w")
      .setProperty("sizey", "h")
      .setProperty("enabled", "false")
      .setProperty("style", "SEGMENT")
      .setProperty("color", "DARKGRAY")
      .setProperty("secondaryColor", "BLUE")
      .setProperty("stroke", "stroke")
      .getObject();
    // Here both x and sizex come from model methods, while y comes from y1 and sizey from h.
    down = (InteractiveArrow) addElement(new ControlArrow(), "down")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "%_model._method_for_down_x()%")
      .setProperty("y", "y1")
      .setProperty("sizex", "%_model._method_for_down_sizex()%")
      .setProperty("sizey", "h")
      .setProperty("enabled", "false")
      .setProperty("style", "SEGMENT")
      .setProperty("color", "DARKGRAY")
      .setProperty("secondaryColor", "BLUE")
      .setProperty("stroke", "stroke")
      .getObject();
    // Path polylines drawn from TX1/TY1 and, below, from TX2/TY2. Each is shown only while showt
    // is true and is capped at four points.
    traceA = (InteractivePoligon) addElement(new ControlLine(), "traceA")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("maxpoints", "4")
      .setProperty("x", "TX1")
      .setProperty("y", "TY1")
      .setProperty("visible", "showt")
      .setProperty("enabledSecondary", "false")
      .setProperty("secondaryColor", "64,192,0")
      .getObject();
    traceB = (InteractivePoligon) addElement(new ControlLine(), "traceB")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("maxpoints", "4")
      .setProperty("x", "TX2")
      .setProperty("y", "TY2")
      .setProperty("visible", "showt")
      .setProperty("enabledSecondary", "false")
      .setProperty("secondaryColor", "255,128,0")
      .getObject();
    // Label with a fixed pixel size at (xo, yo), anchored NORTH_WEST. Because obj uses the same xo
    // and yo, the label moves with obj.
    textobj = (ElementText) addElement(new ControlText2D(), "textobj")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "xo")
      .setProperty("y", "yo")
      .setProperty("pixelSize", "true")
      .setProperty("text", _simulation.translateString("View.textobj.text", "\"objeto\""))
      .setProperty("font", "Monospaced,PLAIN,16")
      .setProperty("elementposition", "NORTH_WEST")
      .setProperty("lineColor", "192,0,0")
      .setProperty("fillColor", "192,0,0")
      .getObject();
    // Image label at (xi, yi), anchored NORTH_EAST; it hides together with the image when showimg
    // is false.
    textimega = (ElementText) addElement(new ControlText2D(), "textimega")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "xi")
      .setProperty("y", "yi")
      .setProperty("pixelSize", "true")
      .setProperty("visible", "showimg")
      .setProperty("text", _simulation.translateString("View.textimega.text", "\"imagem\""))
      .setProperty("font", "Monospaced,PLAIN,16")
      .setProperty("elementposition", "NORTH_EAST")
      .setProperty("lineColor", "192,0,0")
      .setProperty("fillColor", "192,0,0")
      .getObject();
    // The only element given enabled true and a drag action: dragging it calls
    // _model._method_for_obj_dragaction(). Its position and size come from xo, yo, wo and ho.
    obj = (InteractiveArrow) addElement(new ControlArrow(), "obj")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DrawingPanel")
      .setProperty("x", "xo")
      .setProperty("y", "yo")
      .setProperty("sizex", "wo")
      .setProperty("sizey", "ho")
      .setProperty("enabledSecondary", "true")
      .setProperty("enabled", "true")
      .setProperty("dragaction", "_model._method_for_obj_dragaction()")
      .setProperty("color", "128,64,0")
      .setProperty("stroke", "stroke")
      .getObject();
  }
  
  @Override
  public void reset() {
	  getElement("Frame")
         .setProperty("title", _simulation.translateString("View.Frame.title", "\"Periscópio\""))
         .setProperty("visible", "true");
	  getElement("Panel")
         .setProperty("background", "DARKGRAY");
	  getElement("Panel1");
	  getElement("reset")
         .setProperty("image", _simulation.translateString("View.reset.image", "\"_data/reset1.gif\""))
         .setProperty("size", _simulation.translateString("View.reset.size", "\"80,35\""));
	  getElement("Panel2")
         .setProperty("foreground", "192,255,0");
	  // The checkboxes return to ticked, as when they were first created.
	  getElement("checkBoxshowimage")
         .setProperty("selected", "true")
         .setProperty("text", _simulation.translateString("View.checkBoxshowimage.text", "\"Mostrar imagem\""));
	  getElement("sign")
         .setProperty("selected", "true")
         .setProperty("text", _simulation.translateString("View.sign.text", "\"sinal\""));
	  getElement("showt")
         .setProperty("selected", "true")
         .setProperty("text", _simulation.translateString("View.showt.text", "\"caminho\""));
	  getElement("DrawingPanel")
         .setProperty("autoscaleX", "false")
         .setProperty("autoscaleY", "false")
         .setProperty("square", "true")
         .setProperty("background", "200,220,2083255");
	  getElement("LineA")
         .setProperty("maxpoints", "4")
         .setProperty("enabledSecondary", "false")
         .setProperty("secondaryColor", "128,0,255")
         .setProperty("color", "null");
	  getElement("LineB")
         .setProperty("maxpoints", "4")
         .setProperty("enabledSecondary", "false")
         .setProperty("secondaryColor", "128,0,255")
         .setProperty("color", "null");
	  // img, up and down keep enabled false after a reset, while obj below is enabled again.
	  getElement("img")
         .setProperty("enabled", "false")
         .setProperty("color", "128,64,0")
         .setProperty("secondaryColor", "128,64,0");
	  getElement("up")
         .setProperty("enabled", "false")
         .setProperty("style", "SEGMENT")
         .setProperty("color", "DARKGRAY")
         .setProperty("secondaryColor", "BLUE");
	  getElement("down")
         .setProperty("enabled", "false")
         .setProperty("style", "SEGMENT")
         .setProperty("color", "DARKGRAY")
         .setProperty("secondaryColor", "BLUE");
	  getElement("traceA")
         .setProperty("maxpoints", "4")
         .setProperty("enabledSecondary", "false")
         .setProperty("secondaryColor", "64,192,0");
	  getElement("traceB")
         .setProperty("maxpoints", "4")
         .setProperty("enabledSecondary", "false")
         .setProperty("secondaryColor", "255,128,0");
	  getElement("textobj")
         .setProperty("pixelSize", "true")
         .setProperty("text", _simulation.translateString("View.textobj.text", "\"objeto\""))
         .setProperty("font", "Monospaced,PLAIN,16")
         .setProperty("elementposition", "NORTH_WEST")
         .setProperty("lineColor", "192,0,0")
         .setProperty("fillColor", "192,0,0");
	  getElement("textimega")
         .setProperty("pixelSize", "true")
         .setProperty("text", _simulation.translateString("View.textimega.text", "\"imagem\""))
         .setProperty("font", "Monospaced,PLAIN,16")
         .setProperty("elementposition", "NORTH_EAST")
         .setProperty("lineColor", "192,0,0")
         .setProperty("fillColor", "192,0,0");
	  getElement("obj")
         .setProperty("enabledSecondary", "true")
         .setProperty("enabled", "true")
         .setProperty("color", "128,64,0");
	  // Setting every flag here means the next propagateValues writes all 45 variables, undoing
	  // any blockVariable made before the reset.
	  __range_canBeChanged__ = true;
	  __xmin_canBeChanged__ = true;
	  __xmax_canBeChanged__ = true;
	  __ymin_canBeChanged__ = true;
	  __ymax_canBeChanged__ = true;
	  __t_canBeChanged__ = true;
	  __dt_canBeChanged__ = true;
	  __size_canBeChanged__ = true;
	  __label_canBeChanged__ = true;
	  __zero_canBeChanged__ = true;
	  __stroke_canBeChanged__ = true;
	  __l_play_canBeChanged__ = true;
	  __l_pause_canBeChanged__ = true;
	  __l_reset_canBeChanged__ = true;
	  __l_init_canBeChanged__ = true;
	  __l_sign_canBeChanged__ = true;
	  __l_trace_canBeChanged__ = true;
	  __x1_canBeChanged__ = true;
	  __x2_canBeChanged__ = true;
	  __y1_canBeChanged__ = true;
	  __y2_canBeChanged__ = true;
	  __n_canBeChanged__ = true;
	  __X1_canBeChanged__ = true;
	  __Y1_canBeChanged__ = true;
	  __X2_canBeChanged__ = true;
	  __Y2_canBeChanged__ = true;
	  __sign_canBeChanged__ = true;
	  __dir_canBeChanged__ = true;
	  __TX1_canBeChanged__ = true;
	  __TY1_canBeChanged__ = true;
	  __TX2_canBeChanged__ = true;
	  __TY2_canBeChanged__ = true;
	  __yc_canBeChanged__ = true;
	  __showimg_canBeChanged__ = true;
	  __xo_canBeChanged__ = true;
	  __yo_canBeChanged__ = true;
	  __wo_canBeChanged__ = true;
	  __ho_canBeChanged__ = true;
	  __w_canBeChanged__ = true;
	  __h_canBeChanged__ = true;
	  __xi_canBeChanged__ = true;
	  __yi_canBeChanged__ = true;
	  __wi_canBeChanged__ = true;
	  __hi_canBeChanged__ = true;
	  __showt_canBeChanged__ = true;
	  // The superclass reset runs only after this view's own properties and flags are restored.
	  super.reset();
  }
  
}
