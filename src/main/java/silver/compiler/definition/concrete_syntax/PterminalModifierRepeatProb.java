/*
 * Represents the grammar rule for the terminal modifier written as `repeatProb = <float>` as a
 * tree node. The node holds its keyword, equals and float tokens plus a location annotation.
 * Children are stored as they are passed in, possibly lazy, and each typed getter forces its child
 * on first access and then caches the forced token. Attribute behaviour lives in static tables
 * shared by every instance. initProductionAttributeDefinitions fills the synthesized slots for
 * unparsing, the terminal-modifier and repeat-probability collections, and errors, and those slots
 * have no definition until it runs. The nested Prodleton rebuilds nodes from reflected ASTs or raw
 * arrays, and Factory builds them from argument arrays.
 */
package silver.compiler.definition.concrete_syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TFloat_t;
import silver.core.Isilver_core_ConvertiblePrim_String;
import silver.core.Isilver_core_Ord_Float;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pjust;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PterminalModifierRepeatProb extends NTerminalModifier {

/**
 * Child positions used by getChild, getChildLazy and the attribute code; position 2 is the float
 * token whose lexeme every attribute definition below reads.
 */
public static final int i__G_2 = 0;
public static final int i__G_1 = 1;
public static final int i_f = 2;
public static final String[] childTypes = { null, null, null };
/**
 * Sizes the local-attribute tables from a count held in Init, so the arrays line up with the slot
 * indices used elsewhere.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_terminalModifierRepeatProb;
public static final String[] occurs_local = new String[PterminalModifierRepeatProb.num_local_attrs];
/**
 * These tables are static, so every node of this production shares one set of attribute
 * definitions indexed by slot numbers from Init; a slot left null has no definition for this
 * production.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NTerminalModifier.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NTerminalModifier.num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[] localAttributes = new Lazy[PterminalModifierRepeatProb.num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[PterminalModifierRepeatProb.num_local_attrs][];
/**
 * One entry per child, each -1, parallel to childTypes.
 */
public static final int[] childInhContextTypeVars = new int[]{ -1, -1, -1 };
public static final int[] localInhContextTypeVars = new int[PterminalModifierRepeatProb.num_local_attrs];
/**
 * Each child field starts as whatever the caller passed, possibly an unevaluated value, and is
 * overwritten with the forced token by its getter.
 */
private Object childKeyword;
private Object childEqual;
private Object childF;

/**
 * Stores the three children unforced and hands the location to the NTerminalModifier constructor;
 * the four-argument form below passes a null origin.
 */
public PterminalModifierRepeatProb(final NOriginInfo origin, final Object keyword, final Object equal, final Object f, final Object l_location) {
	super(l_location);
	this.childKeyword = keyword;
	this.childEqual = equal;
	this.childF = f;
}

public PterminalModifierRepeatProb(final Object keyword, final Object equal, final Object f, final Object l_location) {
	this(null, keyword, equal, f, l_location);
}

public final TRepeatProb_kwd getChild__G_2() {
	// Util.demand yields the child's value, and writing it back means later calls return the token
	// directly without forcing again; the cast throws ClassCastException if the child is not a
	// RepeatProb_kwd token.
	final TRepeatProb_kwd result = (TRepeatProb_kwd) Util.demand(this.childKeyword);
	this.childKeyword = result;
	return result;
}

public final TEqual_t getChild__G_1() {
	final TEqual_t result = (TEqual_t) Util.demand(this.childEqual);
	this.childEqual = result;
	return result;
}

public final TFloat_t getChild_f() {
	final TFloat_t result = (TFloat_t) Util.demand(this.childF);
	this.childF = result;
	return result;
}

/**
 * Indexes 0, 1 and 2 force and return the keyword, equals and float tokens; any other index
 * returns null rather than throwing.
 */
public Object getChild(final int index) {
	switch(index) {
	case 0:
		return this.getChild__G_2();
	case 1:
		return this.getChild__G_1();
	case 2:
		return this.getChild_f();
	default:
		return null;
	}
}

/**
 * Unlike getChild, returns the stored child without forcing it, so the result may still be lazy
 * or, once a typed getter has run, the cached token.
 */
public Object getChildLazy(final int index) {
	switch(index) {
	case 0:
		return this.childKeyword;
	case 1:
		return this.childEqual;
	case 2:
		return this.childF;
	default:
		return null;
	}
}

/**
 * Fixed at three, matching the switch cases above and the child count Prodleton checks and
 * reports.
 */
public final int getNumberOfChildren() {
	return 3;
}

/**
 * Looks up the shared table; an index whose slot initProductionAttributeDefinitions did not fill
 * returns null.
 */
public Lazy getSynthesized(final int index) {
	return PterminalModifierRepeatProb.synthesizedAttributes[index];
}

public Lazy[] getLocalInheritedAttributes(final int key) {
	return PterminalModifierRepeatProb.localInheritedAttributes[key];
}

public Lazy[] getChildInheritedAttributes(final int key) {
	return PterminalModifierRepeatProb.childInheritedAttributes[key];
}

@Override
public boolean hasForward() {
	return false;
}

/**
 * hasForward reports false, so this is reached only if a caller ignores that answer, and it then
 * fails with an internal error.
 */
public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:terminalModifierRepeatProb erroneously claimed to forward");
}

public Lazy getForwardInheritedAttributes(final int index) {
	return PterminalModifierRepeatProb.forwardInheritedAttributes[index];
}

public Lazy getLocal(final int key) {
	return PterminalModifierRepeatProb.localAttributes[key];
}

public final int getNumberOfLocalAttrs() {
	return PterminalModifierRepeatProb.num_local_attrs;
}

public final String getNameOfLocalAttr(final int index) {
	return PterminalModifierRepeatProb.occurs_local[index];
}

public String getName() {
	return "silver:compiler:definition:concrete_syntax:terminalModifierRepeatProb";
}

/**
 * Builds the node type by checking each child's runtime type against its declared token type in
 * child order, forcing each child along the way. A failed unification becomes a
 * SilverInternalError, and that or any other SilverException is wrapped in a TraceException naming
 * the child, so the first mismatching child stops the check. When all three match, the result is
 * the plain TerminalModifier type.
 */
public final TypeRep getType() {
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:RepeatProb_kwd"), Reflection.getType(this.getChild__G_2()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:concrete_syntax:terminalModifierRepeatProb'", e);
	}
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(this.getChild__G_1()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:concrete_syntax:terminalModifierRepeatProb'", e);
	}
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Float_t"), Reflection.getType(this.getChild_f()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child 'f' of production 'silver:compiler:definition:concrete_syntax:terminalModifierRepeatProb'", e);
	}
	return new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier");
}

/**
 * Fills this production's entries in the shared synthesized table. Each Lazy is evaluated against
 * a DecoratedNode and reads the float token through childAsIs, which bypasses the caching done by
 * the typed getters.
 */
static void initProductionAttributeDefinitions() {
	// unparse appends the float token's raw lexeme to a fixed prefix, so a token lexed as 0.25
	// unparses as repeatProb = 0.25; the number is not reformatted.
	PterminalModifierRepeatProb.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] { new StringCatter("repeatProb = "), ((TFloat_t) context.childAsIs(PterminalModifierRepeatProb.i_f)).lexeme }, null);
		}
	};
	// Collection slots are created only when empty, so an object already in the slot is kept and
	// setBase gives it this production's base value; for terminalModifiers that base is the empty
	// list.
	if (PterminalModifierRepeatProb.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] == null) {
		PterminalModifierRepeatProb.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new CAterminalModifiers(Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
	}
	((CollectionAttribute) PterminalModifierRepeatProb.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier]).setBase(new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return ConsCell.nil;
		}
	});
	// genRepeatProb's base wraps the parsed value in just; the Thunk delays toFloat on the lexeme
	// until the number inside is demanded rather than when the just is built.
	if (PterminalModifierRepeatProb.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] == null) {
		PterminalModifierRepeatProb.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new CAgenRepeatProb(Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
	}
	((CollectionAttribute) PterminalModifierRepeatProb.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier]).setBase(new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new Pjust(new Thunk(new Thunk.Evaluable<Object>() {
				
				@Override
				public final Object eval() {
					return new Isilver_core_ConvertiblePrim_String().getMember_toFloat().invoke(new common.OriginContext(context.undecorate(), null), new Object[] { ((TFloat_t) context.childAsIs(PterminalModifierRepeatProb.i_f)).lexeme }, null);
				}
			}));
		}
	});
	// The errors slot follows the same create-if-empty rule as the collections above.
	if (PterminalModifierRepeatProb.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] == null) {
		PterminalModifierRepeatProb.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
	}
	((CollectionAttribute) PterminalModifierRepeatProb.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier]).setBase(new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Converts the lexeme again and compares it with 1.0 using gte. A value of 1.0 or 1.5
			// yields a one-element list holding an error at the float token's location, while 0.5
			// yields the empty list; no lower bound is checked here.
			return ((Boolean) new Isilver_core_Ord_Float().getMember_gte().invoke(new common.OriginContext(context.undecorate(), null), new Object[] { new Thunk(new Thunk.Evaluable<Object>() {
				
				@Override
				public final Object eval() {
					return new Isilver_core_ConvertiblePrim_String().getMember_toFloat().invoke(new common.OriginContext(context.undecorate(), null), new Object[] { ((TFloat_t) context.childAsIs(PterminalModifierRepeatProb.i_f)).lexeme }, null);
				}
			}), Float.valueOf(1.0f) }, null)).booleanValue() ? Pcons.invoke(new common.OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
				
				@Override
				public final Object eval() {
					return new Perr(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), ((TFloat_t) context.childAsIs(PterminalModifierRepeatProb.i_f)).location, new StringCatter("Repeat probability must be < 1.0"));
				}
			}), ConsCell.nil) : ConsCell.nil;
		}
	});
}

/**
 * Single shared instance through which the runtime's reflection support rebuilds or directly
 * constructs this production.
 */
public static final RTTIManager.Prodleton<PterminalModifierRepeatProb> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PterminalModifierRepeatProb> {
	@Override
	public PterminalModifierRepeatProb reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		int counter = 0;
		TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier");
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:terminalModifierRepeatProb AST.");
		}
		if (childASTs.length != 3) {
			throw new SilverError("Production silver:compiler:definition:concrete_syntax:terminalModifierRepeatProb expected 3 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = { "silver:core:location", };
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:definition:concrete_syntax:terminalModifierRepeatProb expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		// Each child is reified against its expected token type in position order; a failure is
		// rethrown as ChildReifyTraceException carrying the child name, the child count 3 and its
		// index, so the first bad child is the one reported.
		final Object keyword;
		{
			Object _miniTemp_0 = null;
			try {
				_miniTemp_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:RepeatProb_kwd"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:terminalModifierRepeatProb", "_G_2", 3, 0, e);
			}
			keyword = _miniTemp_0;
		}
		final Object equal;
		{
			Object _miniTemp_1 = null;
			try {
				_miniTemp_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:terminalModifierRepeatProb", "_G_1", 3, 1, e);
			}
			equal = _miniTemp_1;
		}
		final Object f;
		{
			Object _miniTemp_2 = null;
			try {
				_miniTemp_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Float_t"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:terminalModifierRepeatProb", "f", 3, 2, e);
			}
			f = _miniTemp_2;
		}
		// Reads annotationASTs[0], which the name check above guarantees is the location
		// annotation.
		final Object location;
		{ // Wrapped in block to limit scope of temp
			Object _miniTemp_0 = null;
			try {
				_miniTemp_0 = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:terminalModifierRepeatProb", "silver:core:location", e);
			}
			location = _miniTemp_0;
		}
		// The reified values go through the four-argument constructor, so the rebuilt node gets a
		// null origin.
		return new PterminalModifierRepeatProb(keyword, equal, f, location);
	}

	@Override
	public PterminalModifierRepeatProb constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		final Object keyword = children[counter];
		counter++;
		final Object equal = children[counter];
		counter++;
		final Object f = children[counter];
		counter++;
		counter = 0;
		final Object location = annos[counter];
		counter++;
		return new PterminalModifierRepeatProb(keyword, equal, f, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:concrete_syntax:terminalModifierRepeatProb";
	}

	@Override
	public RTTIManager.Nonterminalton<NTerminalModifier> getNonterminalton() {
		return NTerminalModifier.nonterminalton;
	}

	@Override
	public String getTypeUnparse() {
		// Readable signature in which the keyword and equals tokens appear as literals and only
		// the float child is named.
		return "top::TerminalModifier ::= 'repeatProb' '=' f::Float_t ";
	}

	@Override
	public int getChildCount() {
		// Matches getNumberOfChildren and the length check in reify.
		return 3;
	}

	@Override
	public int getAnnoCount() {
		// The single annotation is location, the name reify expects.
		return 1;
	}

	@Override
	public String[] getOccursInh() {
		return PterminalModifierRepeatProb.occurs_inh;
	}

	@Override
	public String[] getChildTypes() {
		return PterminalModifierRepeatProb.childTypes;
	}

	@Override
	public Lazy[][] getChildInheritedAttributes() {
		return PterminalModifierRepeatProb.childInheritedAttributes;
	}

}
public RTTIManager.Prodleton<PterminalModifierRepeatProb> getProdleton() { return prodleton; }

public static final NodeFactory<NTerminalModifier> factory = new Factory();
/**
 * Factory for applying the production as a function value; Prodleton builds from reflected ASTs or
 * arrays, this one from call arguments.
 */
public static final class Factory extends NodeFactory<NTerminalModifier> {
	@Override
	public final NTerminalModifier invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PterminalModifierRepeatProb(children[0], children[1], children[2], annotations[0]);
	}

	@Override
	public final AppTypeRep getType() {
		// Function type built by applying a three-argument function constructor that has one named
		// parameter, location, to the keyword, equals and float token types, then to Location, and
		// finally to the TerminalModifier result.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "location" }), new BaseTypeRep("silver:compiler:definition:concrete_syntax:RepeatProb_kwd")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Float_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier"));
	}

	@Override
	public final String toString() {
		return "silver:compiler:definition:concrete_syntax:terminalModifierRepeatProb";
	}
}
}
