/*
 * Models an IO action that writes a byte array to a named file, as an IO<Unit> value. Building the
 * node performs no write. The write happens only when stateOut is demanded on a decorated
 * instance, which calls PwriteBinaryFileT with the file, the contents and the inherited stateIn
 * token, while stateVal gives unit. Children are stored lazily and cached once forced. Prodleton
 * rebuilds the node from an AST after checking its type, child count and annotations, and Factory
 * lets the production be passed as a two-argument function.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

/**
 * IO<Unit> production that writes the bytes contents to file, replacing what was there.
 */
public final class PwriteBinaryFile extends NIO {

	// Constants, info about attributes
	public static final int i_file = 0;
	/**
	 * These indices are shared by the childAsIsLazy calls in the stateOut equation, by reify's
	 * childASTs positions and by Factory's children array.
	 */
	public static final int i_contents = 1;
	public static final String[] childTypes = { null, null };
	public static final int num_local_attrs = Init.count_local__ON__silver_core_writeBinaryFile;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by num_inh_attrs, which is not declared here and so comes from NIO.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Static and shared by every instance; initProductionAttributeDefinitions fills the stateOut
	 * and stateVal slots.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Children
	private Object child_file;
	/**
	 * Holds the thunk or value given to the constructor until getChild_contents replaces it with
	 * the forced byte array.
	 */
	private Object child_contents;

	// Constructor: takes in children (potentially Lazy)
	public PwriteBinaryFile(final NOriginInfo origin, final Object c_file, final Object c_contents) {
		// The origin argument is not stored: IO is not tracked.
		super();
		this.child_file = c_file;
		// Nothing is forced here, so neither the path nor the bytes are computed before the write
		// needs them.
		this.child_contents = c_contents;
	}

	public PwriteBinaryFile(final Object c_file, final Object c_contents) {
		this(null, c_file, c_contents);
	}

	// Children accessors

	public final StringCatter getChild_file() {
		final StringCatter result = (StringCatter) Util.demand(child_file);
		child_file = result;
		return result;
	}

	public final byte[] getChild_contents() {
		// ByteArray values are represented as a Java byte[]; the forced array replaces the stored
		// object.
		final byte[] result = (byte[]) Util.demand(child_contents);
		child_contents = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i_file: return getChild_file();
			case i_contents: return getChild_contents();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_file: return child_file;
			case i_contents: return child_contents;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Returns the shared equation object for this attribute index; it is evaluated later
		// against the DecoratedNode passed to its eval method.
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		// Returning false tells the runtime not to call evalForward.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:writeBinaryFile erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:core:writeBinaryFile";
	}

	public final TypeRep getType() {
		try {
			// Forcing the file name here evaluates it, but this only builds a type and does not
			// write anything.
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_file()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'file' of production 'silver:core:writeBinaryFile'", e);
		}
		try {
			// The contents must unify with ByteArray, the Silver type of a byte[].
			if (!TypeRep.unify(new BaseTypeRep("silver:core:ByteArray"), Reflection.getType(getChild_contents()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'contents' of production 'silver:core:writeBinaryFile'", e);
		}
		// The result is IO applied to Unit, built as an AppTypeRep.
		return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"));
	}

	static void initProductionAttributeDefinitions() {
		// The write is done by writeBinaryFileT, threading the inherited stateIn token.
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// childAsIsLazy and contextInheritedLazy pass the children and the stateIn token
				// without forcing them, so they are evaluated only when the write function demands
				// them.
				return PwriteBinaryFileT.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(i_file), context.childAsIsLazy(i_contents), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
			}
		};
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Builds unit without touching stateOut, so demanding stateVal by itself does not
				// cause the file to be written.
				return new Punit();
			}
		};
	}

	/**
	 * A single shared instance, returned by getProdleton for every node of this production.
	 */
	public static final RTTIManager.Prodleton<PwriteBinaryFile> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PwriteBinaryFile> {

		public final PwriteBinaryFile reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			// The expected type is IO<Unit>, so a request for IO<Integer> fails unification and
			// raises the error.
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"));
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:writeBinaryFile AST.");

			// Exactly two child ASTs are accepted, in the order file then contents.
			if (childASTs.length != 2)
				throw new SilverError("Production silver:core:writeBinaryFile expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] { };
			// The expected list is empty, so any annotation name at all is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:core:writeBinaryFile expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object c_file = null;
			try {
				c_file = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:core:writeBinaryFile", "file", 2, 0, se);
			}
			Object c_contents = null;
			try {
				// The second child is reified as ByteArray; a failure reports position 1 of 2.
				c_contents = Reflection.reify(rules, new BaseTypeRep("silver:core:ByteArray"), childASTs[1]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:core:writeBinaryFile", "contents", 2, 1, se);
			}
			return new PwriteBinaryFile(c_file, c_contents);
		}

		public final PwriteBinaryFile constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Reads the children positionally, file then contents; annos is not read.
			final Object c_file = children[counter];
			counter++;
			final Object c_contents = children[counter];
			counter++;

			counter = 0;

			return new PwriteBinaryFile(c_file, c_contents);
		}

		public final String getName() { return "silver:core:writeBinaryFile"; }
		public final RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
		/**
		 * The printable signature that this descriptor reports for the production.
		 */
		public final String getTypeUnparse() { return "top::IO<Unit> ::= file::String contents::ByteArray "; }

		public final int getChildCount() { return 2; }
		public final int getAnnoCount() { return 0; }
		public final String[] getOccursInh() { return occurs_inh; }
		public final String[] getChildTypes() { return childTypes; }
		public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public final RTTIManager.Prodleton<PwriteBinaryFile> getProdleton() { return prodleton; }

	public static final NodeFactory<NIO> factory = new Factory();

	public static final class Factory extends NodeFactory<NIO> {
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context and annotations are ignored; the children are passed unforced.
			return new PwriteBinaryFile(children[0], children[1]);
		}

		public final AppTypeRep getType() {
			// Curried type: a two-argument function applied to String, then ByteArray, with result
			// IO<Unit>.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { }), new BaseTypeRep("String")), new BaseTypeRep("silver:core:ByteArray")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
		}

		public final String toString() { return "silver:core:writeBinaryFile"; }
	}

}
