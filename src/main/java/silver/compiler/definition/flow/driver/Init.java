package silver.compiler.definition.flow.driver;

import common.ConsCell;
import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;

/**
 * These initialize all the synthesized attributes, and set up strings
 * and identifiers for nonterminals, etc.
 */
public class Init {
  private static boolean preInit = false;
  private static boolean init = false;
  private static boolean postInit = false;
  /**
   * Initialize all static fields of nonterminals, etc.
   */
  public static void initAllStatics() {
  if (preInit) { return; }
  preInit = true;
  silver.core.Init.initAllStatics();
  silver.compiler.definition.env.Init.initAllStatics();
  silver.compiler.definition.flow.ast.Init.initAllStatics();
initAllStatics();
  }
  /**
   * Set up inherited attributes and initialize all equations.
   */
  public static void init() {
    if (init) { return; }
    init = true;
  setupInheritedAttributes();
  silver.core.Init.init();
  silver.compiler.definition.env.Init.init();
  silver.compiler.definition.flow.ast.Init.init();
init();
initProductionAttributeDefinitions();
  }
  /**
   * Register children & setup attributes for Occurs
   */
  public static void postInit() {
    if (postInit) { return; }
    postInit = true;
  silver.core.Init.postInit();
  silver.compiler.definition.env.Init.postInit();
  silver.compiler.definition.flow.ast.Init.postInit();
postInit();
Decorator.applyDecorators(NProductionGraph.decorators, PproductionGraph.prodleton);
  }
  /**
   * Setup attributes on all inherited occurrences.
   */
  private static void setupInheritedAttributes() {
  }

  private static void initProductionAttributeDefinitions() {
    RTTIManager.registerNonterminal(NProductionGraph.nonterminalton);
    PproductionGraph.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PproductionGraph.prodleton);
  }

  public static int count_inh__ON__ProductionGraph = 0;
  public static int count_syn__ON__ProductionGraph = 0;
  public static int count_local__ON__silver_compiler_definition_flow_driver_productionGraph = 0;
  public static int count_local__ON__silver_compiler_definition_flow_driver_constructAnonymousGraph = 0;


  // ---- Production graphs and flow types of a flow environment.

  /** What is solved for one flow environment: its production graphs (edges by vertex key) and flow types. */
  public static final class Flow {
    public final silver.compiler.definition.flow.env.NFlowEnv flowEnv;
    final Object env;
    /** Each production's graph, and its edges: vertex key to the keys it depends on. */
    public final java.util.Map<String, PproductionGraph> graphs = new java.util.TreeMap<String, PproductionGraph>();
    public final java.util.Map<String, java.util.Map<String, java.util.Set<String>>> edges = new java.util.HashMap<String, java.util.Map<String, java.util.Set<String>>>();
    /** The flow type that the equations give each synthesized attribute (nonterminal|attribute). */
    public final java.util.Map<String, java.util.Set<String>> flowTypes = new java.util.HashMap<String, java.util.Set<String>>();
    private final java.util.Map<String, java.util.List<String>> syns = new java.util.HashMap<String, java.util.List<String>>();
    private final java.util.Map<String, java.util.Map<String, String>> nts = new java.util.HashMap<String, java.util.Map<String, String>>();
    private final java.util.Map<String, Boolean> autocopy = new java.util.HashMap<String, Boolean>();

    Flow(final silver.compiler.definition.flow.env.NFlowEnv flowEnv, final Object env) {
      this.flowEnv = flowEnv;
      this.env = env;
    }

    private OriginContext ctx() {
      return OriginContext.GLOBAL_CONTEXT;
    }

    /** The synthesized attributes that occur on nonterminal nt. */
    public java.util.List<String> synAttrs(final String nt) {
      java.util.List<String> r = syns.get(nt);
      if (r == null) {
        r = new java.util.ArrayList<String>();
        for (final Object o : silver.compiler.definition.env.PgetAttrsOn.invoke(ctx(), new StringCatter(nt), env).toList()) {
          if (silver.compiler.analysis.warnings.flow.PisOccursSynthesized.invoke(ctx(), o, env).booleanValue()) {
            r.add(String.valueOf(((common.Decorable)Util.demand(o)).decorate(TopNode.singleton, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo)));
          }
        }
        syns.put(nt, r);
      }
      return r;
    }

    /** The nonterminals of production prod's children and lhs (by name; the lhs under ""); a decorated child's inherited attributes are given by whoever decorated it. */
    public java.util.Map<String, String> nts(final String prod) {
      java.util.Map<String, String> r = nts.get(prod);
      if (r == null) {
        r = new java.util.HashMap<String, String>();
        final ConsCell dcls = silver.compiler.definition.env.PgetValueDclAll.invoke(ctx(), new StringCatter(prod), env);
        if (!dcls.nil()) {
          final DecoratedNode sig = ((common.Decorable)((common.Decorable)Util.demand(dcls.head())).decorate(TopNode.singleton, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(TopNode.singleton, (Lazy[])null);
          element(r, "", sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature));
          for (final Object e : ((ConsCell)sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature)).toList()) {
            element(r, null, e);
          }
        }
        nts.put(prod, r);
      }
      return r;
    }

    private static void element(final java.util.Map<String, String> r, final String name, final Object e) {
      final DecoratedNode el = ((common.Decorable)Util.demand(e)).decorate(TopNode.singleton, (Lazy[])null);
      Object t = Util.demand(el.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
      if (t instanceof silver.compiler.definition.type.PnonterminalType) {
        r.put(name != null ? name : String.valueOf(el.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementShortName__ON__silver_compiler_definition_env_NamedSignatureElement)), String.valueOf((Object)Util.demand(((Node)t).getChild(0))));
      }
    }

    /** The flow type of synthesized attribute attr on nt: its specification where one is declared, else the equations'. */
    public java.util.Set<String> flowType(final String nt, final String attr) {
      for (final Object o : silver.compiler.definition.flow.env.PgetFlowTypeSpecFor.invoke(ctx(), new StringCatter(nt), flowEnv).toList()) {
        final silver.core.Ppair spec = (silver.core.Ppair)Util.demand(o);
        if (String.valueOf((Object)Util.demand(spec.getChild(0))).equals(attr)) {
          final java.util.Set<String> r = new java.util.TreeSet<String>();
          for (final Object i : ((ConsCell)Util.demand(((silver.core.Ppair)Util.demand(spec.getChild(1))).getChild(0))).toList()) r.add(String.valueOf((Object)Util.demand(i)));
          return r;
        }
      }
      final java.util.Set<String> r = flowTypes.get(nt + "|" + attr);
      return r == null ? java.util.Collections.<String>emptySet() : r;
    }

    /** Whether production prod has an equation for synthesized attribute attr (lookupSyn). */
    public boolean hasSyn(final String prod, final String attr) {
      return !silver.compiler.definition.flow.env.PlookupSyn.invoke(ctx(), new StringCatter(prod), new StringCatter(attr), flowEnv).nil();
    }

    /** Whether production prod gives child (or local) name its inherited attribute attr. */
    public boolean hasInh(final String prod, final String name, final String attr) {
      return !missing(flowEnv.getAnno_silver_compiler_definition_flow_env_inhTree(), prod + " @ " + name + " @ " + attr) || autocopied(prod, name, attr);
    }

    /** Whether production prod gives child name inherited attribute attr by autocopy: attr is autocopy (isAutocopy), occurs on prod's lhs, and prod gives the child no equation for it. */
    boolean autocopied(final String prod, final String name, final String attr) {
      final PproductionGraph pg = graphs.get(prod);
      final String lhs = pg == null ? "" : pg.getChild_lhsNt().toString();
      if (lhs.isEmpty() || name.isEmpty() || !nts(prod).containsKey(name) || !missing(flowEnv.getAnno_silver_compiler_definition_flow_env_inhTree(), prod + " @ " + name + " @ " + attr)) return false;
      Boolean r = autocopy.get(lhs + "|" + attr);
      if (r == null) {
        final ConsCell dcls = silver.compiler.definition.env.PgetAttrDcl.invoke(ctx(), new StringCatter(attr), env);
        r = !dcls.nil() && ((Boolean)((common.Decorable)Util.demand(dcls.head())).decorate(TopNode.singleton, (Lazy[])null).synthesized(silver.compiler.modification.autocopyattr.Init.silver_compiler_modification_autocopyattr_isAutocopy__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue()
          && !silver.compiler.definition.env.PgetOccursDcl.invoke(ctx(), new StringCatter(attr), new StringCatter(lhs), env).nil();
        autocopy.put(lhs + "|" + attr, r);
      }
      return r.booleanValue();
    }

    public boolean forwards(final String prod) {
      return !missing(flowEnv.getAnno_silver_compiler_definition_flow_env_fwdTree(), prod);
    }

    private static boolean missing(final java.util.TreeMap<Object, ConsCell> tree, final String key) {
      final ConsCell l = tree == null ? null : tree.get(new StringCatter(key));
      return l == null || l.nil();
    }

    /** The vertices that the vertices starts reach in production prod, the children's synthesized attributes taken through their flow types. */
    public java.util.Set<String> reach(final String prod, final java.util.Collection<String> starts) {
      final java.util.Map<String, java.util.Set<String>> g = edges.get(prod);
      final java.util.Set<String> seen = new java.util.LinkedHashSet<String>();
      final java.util.ArrayDeque<String> todo = new java.util.ArrayDeque<String>(starts);
      while (!todo.isEmpty()) {
        final String v = todo.pop();
        if (!seen.add(v)) continue;
        if (g != null && g.containsKey(v)) todo.addAll(g.get(v));
        if (v.startsWith("rhs:")) {
          final int dot = v.indexOf('.');
          final String c = v.substring(4, dot), a = v.substring(dot + 1);
          final String nt = ntOf(prod, c);
          if (nt != null && synAttrs(nt).contains(a)) {
            for (final String i : flowType(nt, a)) todo.add("rhs:" + c + "." + i);
          } else if (autocopied(prod, c, a)) {
            todo.add("lhs.inh:" + a);
          }
        }
      }
      return seen;
    }

    /** The nonterminal of child or local name of production prod, or null. */
    public String ntOf(final String prod, final String name) {
      final String nt = nts(prod).get(name);
      return nt != null ? nt : localNt(prod, name);
    }

    /** The nonterminal of local name of prod (localEq), or null. */
    private String localNt(final String prod, final String name) {
      final ConsCell l = flowEnv.getAnno_silver_compiler_definition_flow_env_localTree() == null ? null : flowEnv.getAnno_silver_compiler_definition_flow_env_localTree().get(new StringCatter(prod + " @ " + name));
      if (l == null || l.nil()) return null;
      final Node eq = (Node)Util.demand(l.head());
      return ((Boolean)Util.demand(eq.getChild(silver.compiler.definition.flow.ast.PlocalEq.i_isNT))).booleanValue() ? String.valueOf((Object)Util.demand(eq.getChild(silver.compiler.definition.flow.ast.PlocalEq.i_typeName))) : null;
    }

    /** The vertices a production's attr starts from when it has no equation: the forward, or the nonterminal's default equation. */
    java.util.Collection<String> starts(final String prod, final String nt, final String attr) {
      if (hasSyn(prod, attr)) return java.util.Collections.singleton("lhs.syn:" + attr);
      if (forwards(prod)) return java.util.Collections.singleton("forward");
      final java.util.List<String> r = new java.util.ArrayList<String>();
      final ConsCell d = flowEnv.getAnno_silver_compiler_definition_flow_env_defTree() == null ? null : flowEnv.getAnno_silver_compiler_definition_flow_env_defTree().get(new StringCatter(nt + " @ " + attr));
      if (d != null) {
        for (final Object o : d.toList()) {
          for (final Object e : edgesOf((Node)Util.demand(o))) r.add(key(((silver.core.Ppair)e).getChild(1)));
        }
      }
      return r;
    }
  }

  private static final java.util.Map<Object, Flow> solved = new java.util.WeakHashMap<Object, Flow>();

  /**
   * The production graphs and flow types of flowEnv (the flow environment of a grammar, whose env
   * env names the productions' signatures), solved once: a synthesized attribute's flow type is
   * the lhs inherited attributes that its equations (or the forward, or the default equation) reach
   * in the graphs of the nonterminal's productions, to a fixed point.
   */
  public static Flow flow(final Object flowEnvValue, final Object env) {
    final Object fe = Util.demand(flowEnvValue);
    final silver.compiler.definition.flow.env.NFlowEnv flowEnv = (silver.compiler.definition.flow.env.NFlowEnv)(fe instanceof DecoratedNode ? ((DecoratedNode)fe).undecorate() : fe);
    synchronized (solved) {
      Flow f = solved.get(flowEnv);
      if (f != null) return f;
      f = new Flow(flowEnv, env);
      final java.util.TreeMap<Object, ConsCell> tree = flowEnv.getAnno_silver_compiler_definition_flow_env_prodGraphTree();
      if (tree != null) {
        for (final java.util.Map.Entry<Object, ConsCell> e : tree.entrySet()) {
          final String prod = String.valueOf(e.getKey());
          Object nt = new StringCatter("");
          final java.util.ArrayList<Object> es = new java.util.ArrayList<Object>();
          final java.util.Map<String, java.util.Set<String>> g = new java.util.LinkedHashMap<String, java.util.Set<String>>();
          for (final Object o : e.getValue().toList()) {
            final Node def = (Node)Util.demand(o);
            if (def instanceof silver.compiler.definition.flow.ast.PprodFlowDef) nt = def.getChild(silver.compiler.definition.flow.ast.PprodFlowDef.i_nt);
            for (final Object edge : edgesOf(def)) {
              es.add(edge);
              final String from = key(((silver.core.Ppair)edge).getChild(0));
              if (!g.containsKey(from)) g.put(from, new java.util.LinkedHashSet<String>());
              g.get(from).add(key(((silver.core.Ppair)edge).getChild(1)));
            }
          }
          ConsCell l = ConsCell.nil;
          for (int i = es.size() - 1; i >= 0; i--) l = new ConsCell(es.get(i), l);
          f.graphs.put(prod, new PproductionGraph(new StringCatter(prod), nt, l));
          f.edges.put(prod, g);
        }
      }
      boolean changed = true;
      while (changed) {
        changed = false;
        for (final PproductionGraph pg : f.graphs.values()) {
          final String prod = pg.getChild_prod().toString(), nt = pg.getChild_lhsNt().toString();
          if (nt.isEmpty()) continue;
          for (final String a : f.synAttrs(nt)) {
            java.util.Set<String> ft = f.flowTypes.get(nt + "|" + a);
            if (ft == null) f.flowTypes.put(nt + "|" + a, ft = new java.util.TreeSet<String>());
            for (final String v : f.reach(prod, f.starts(prod, nt, a))) {
              if (v.startsWith("lhs.inh:")) changed |= ft.add(v.substring(8));
            }
          }
        }
      }
      solved.put(flowEnv, f);
      return f;
    }
  }

  /** The edges (pairs of vertices) of a flow definition. */
  static java.util.List<Object> edgesOf(final Node def) {
    final java.util.List<Object> r = new java.util.ArrayList<Object>();
    for (final Object e : ((ConsCell)Util.demand(def.decorate(TopNode.singleton, (Lazy[])null).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef))).toList()) {
      r.add(Util.demand(e));
    }
    return r;
  }

  /** A vertex's key (vertexComparisonKey): lhs.syn:a, lhs.inh:a, rhs:c.a, local:x, forward. */
  static String key(final Object vertex) {
    return String.valueOf(((Node)Util.demand(vertex)).decorate(TopNode.singleton, (Lazy[])null).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_vertexComparisonKey__ON__silver_compiler_definition_flow_ast_FlowVertex));
  }
  static final DecoratedNode context = TopNode.singleton;
}
