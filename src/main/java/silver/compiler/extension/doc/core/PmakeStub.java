/*
 * Renders one Markdown section for an item: a level-two heading with an anchor, a line naming the
 * grammar, and a "Defined at" link. The heading comes from the item's unparsed text and the anchor
 * from its name. The link is built from the grammar path, the file's base name and the line
 * number. invoke wraps the four arguments in a node and decorates it, then reads them back through
 * the context by their i_ indices. The location child is read decorated so its filename and line
 * attributes can be requested. Errors are rethrown as a TraceException naming the function.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.NLocation;
import silver.core.Psubstitute;

public final class PmakeStub extends FunctionNode {

	/**
	 * Child slot order is fixed at forName 0, docUnparse 1, grammarName 2, loc 3; the constructor,
	 * getChild, getChildLazy and the Factory argument order all follow it.
	 */
	public static final int i_forName = 0;
	
	public static final int i_docUnparse = 1;
	
	public static final int i_grammarName = 2;
	
	public static final int i_loc = 3;
	
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_makeStub;
	
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Four slots, one per child; only the loc slot gets an inner array, sized in the static block
	 * below for Location's inherited attributes, because loc is the only child read decorated.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	
	static { childInheritedAttributes[PmakeStub.i_loc] = new Lazy[silver.core.NLocation.num_inh_attrs]; }

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object forName;

	private Object docUnparse;

	private Object grammarName;

	private Object loc;

	public PmakeStub(Object forName, Object docUnparse, Object grammarName, Object loc) {
		super();
		this.forName = forName;
		this.docUnparse = docUnparse;
		this.grammarName = grammarName;
		this.loc = loc;
	}

	/**
	 * Each getter below forces its child once and caches the evaluated value in the field in place
	 * of the thunk, so repeated reads do not re-evaluate it.
	 */
	public final StringCatter getChild_forName() {
		StringCatter result = (StringCatter) Util.demand(forName);
		forName = result;
		return result;
	}

	public final StringCatter getChild_docUnparse() {
		StringCatter result = (StringCatter) Util.demand(docUnparse);
		docUnparse = result;
		return result;
	}

	public final StringCatter getChild_grammarName() {
		StringCatter result = (StringCatter) Util.demand(grammarName);
		grammarName = result;
		return result;
	}

	public final NLocation getChild_loc() {
		NLocation result = (NLocation) Util.demand(loc);
		loc = result;
		return result;
	}

	@Override
	public Object getChild(int index) {
		switch(index) {
		case 0: return getChild_forName();
		case 1: return getChild_docUnparse();
		case 2: return getChild_grammarName();
		case 3: return getChild_loc();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(int index) {
		switch(index) {
		case 0: return forName;
		case 1: return docUnparse;
		case 2: return grammarName;
		case 3: return loc;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:makeStub";
	}

	public static StringCatter invoke(final OriginContext originCtx, Object forName, Object docUnparse, Object grammarName, Object loc) {
		try {
		final DecoratedNode context = new PmakeStub(forName, docUnparse, grammarName, loc).decorate(originCtx);
		// Child indices must match the i_ constants. The grammar name is turned into a path by
		// swapping ":" for "/", so "silver:core" with file "A.sv" at line 12 gives
		// "silver/core/A.sv line 12" and a link ending "#L12". The filename and line are read
		// twice, once for the visible text and once for the link target. The location names the
		// file by the path it was read from; the stub takes its name only.
		final String path = ((StringCatter)context.childDecorated(PmakeStub.i_loc).synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location)).toString();
		// lastIndexOf returns -1 when the path has no '/', so the substring starts at 0 and the
		// whole path is kept; "dir/A.sv" gives "A.sv". Only '/' is treated as a separator.
		final StringCatter file = new StringCatter(path.substring(path.lastIndexOf('/') + 1));
		// The result reads "## " + docUnparse + " {#" + sanitized forName + "}\nContained in
		// grammar `[" + grammarName + "]`. Defined at [" + path/file + " line " + n + "](" + link
		// ending path/file#Ln + ").". The line Integer becomes text through the ConvertiblePrim
		// Integer instance's toString, which gets the line as a lazy synthesized attribute.
		// forName reaches sanitizeAnchor unforced.
		return new StringCatter(new StringCatter("## "), new StringCatter((StringCatter)context.childAsIs(PmakeStub.i_docUnparse), new StringCatter(new StringCatter(" {#"), new StringCatter(PsanitizeAnchor.invoke(originCtx, context.childAsIsLazy(PmakeStub.i_forName)), new StringCatter(new StringCatter("}\nContained in grammar `["), new StringCatter((StringCatter)context.childAsIs(PmakeStub.i_grammarName), new StringCatter(new StringCatter("]`. Defined at ["), new StringCatter(Psubstitute.invoke(originCtx, new StringCatter(":"), new StringCatter("/"), context.childAsIsLazy(PmakeStub.i_grammarName)), new StringCatter(new StringCatter("/"), new StringCatter(file, new StringCatter(new StringCatter(" line "), new StringCatter((StringCatter)(((Isilver_core_ConvertiblePrim_Integer)(new Isilver_core_ConvertiblePrim_Integer()))).getMember_toString().invoke(originCtx, new Object[] {context.childDecoratedSynthesizedLazy(PmakeStub.i_loc, silver.core.Init.silver_core_line__ON__silver_core_Location)}, null), new StringCatter(new StringCatter("](https://repo.example/grammars-project/blob/develop/grammars/"), new StringCatter(Psubstitute.invoke(originCtx, new StringCatter(":"), new StringCatter("/"), context.childAsIsLazy(PmakeStub.i_grammarName)), new StringCatter(new StringCatter("/"), new StringCatter(file, new StringCatter(new StringCatter("#L"), new StringCatter((StringCatter)(((Isilver_core_ConvertiblePrim_Integer)(new Isilver_core_ConvertiblePrim_Integer()))).getMember_toString().invoke(originCtx, new Object[] {context.childDecoratedSynthesizedLazy(PmakeStub.i_loc, silver.core.Init.silver_core_line__ON__silver_core_Location)}, null), new StringCatter(").")))))))))))))))))));
		} catch (Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:makeStub", t);
		}
	}

	public static final NodeFactory<StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {
		public Factory() { super(); }
		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Arguments are passed in slot order, so children must be forName, docUnparse,
			// grammarName, loc.
			return PmakeStub.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}
		@Override
		public final AppTypeRep getType() {
			// Builds String -> String -> String -> Location -> String: the arity-four function
			// type applied to each parameter type in order and finally to the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:doc:core:makeStub";
		}
	}

}
