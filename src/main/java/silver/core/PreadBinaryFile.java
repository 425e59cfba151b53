/*
 * Defines an IO<ByteArray> production whose one child s is a file path string. The work happens in
 * attribute definitions installed by initProductionAttributeDefinitions. A local attribute calls
 * readBinaryFileT with the path and the inherited stateIn token. The synthesized stateOut and
 * stateVal then read the io and iovalue fields of that local's decorated result. Nodes can also be
 * built by reifying an AST through the Prodleton or by the Factory, and both check or take exactly
 * one child and no annotations.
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

public final class PreadBinaryFile extends NIO {
	public static final int i_s = 0;
	public static final String[] childTypes = {
		null
	};
	/**
	 * Local-attribute count from the shared Init counter; occurs_local and the local tables below
	 * use it as their size.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_readBinaryFile;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	
	/**
	 * Sized to the IO inherited-attribute count but not filled here, since the production does not
	 * forward.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NIO.num_inh_attrs];
	
	/**
	 * Filled by initProductionAttributeDefinitions at the stateOut and stateVal indices; other
	 * slots stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NIO.num_syn_attrs];
	
	/**
	 * One slot for the single child s.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[PreadBinaryFile.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PreadBinaryFile.num_local_attrs][];
	
	// For each child, the set of inh. attribute contextTypeVars we must wire the decorated child to
	public static final int[] childInhContextTypeVars = new int[] {
		-1
	};
	
	public static final int[] localInhContextTypeVars = new int[PreadBinaryFile.num_local_attrs];
	
	/**
	 * Holds the path either as an unevaluated thunk or, once getChild_s has run, as the forced
	 * StringCatter.
	 */
	private Object child_s;
	

	/**
	 * The origin argument is not stored; only the child is kept.
	 */
	public PreadBinaryFile(final NOriginInfo origin, final Object c_s) {
		super();
		
		child_s = c_s;
	}

	public PreadBinaryFile(final Object c_s) {
		this(null, c_s);
	}
	
	/**
	 * Forces the child and caches the StringCatter back into the field, so the path is evaluated
	 * at most once through this getter.
	 */
	public final StringCatter getChild_s() {
		final StringCatter result = (StringCatter) Util.demand(child_s);
		child_s = result;
		return result;
	}
	
	public Object getChild(final int index) {
		switch(index) {
			case i_s: return getChild_s();
			default: return null;
		}
	}
	
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_s: return child_s;
			default: return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 1;
	}
	
	public Lazy getSynthesized(final int index) {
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
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:readBinaryFile erroneously claimed to forward");
	}
	
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	public String getName() {
		return "silver:core:readBinaryFile";
	}
	/**
	 * Forces child s to check at run time that its type unifies with String; a SilverException
	 * there is rethrown as a TraceException that names the child and production.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:core:readBinaryFile'", e);
		}
		
		
		// On success the node's type is always IO<ByteArray>, whatever path was given.
		return new AppTypeRep(
			new BaseTypeRep(
				"silver:core:IO"
			),
			new BaseTypeRep(
				"silver:core:ByteArray"
			)
		);
	}
	
	
	/**
	 * Installs the lazy definitions for the one local and the two synthesized attributes. The
	 * local and synthesized tables are static, so the definitions are shared by every node of this
	 * production.
	 */
	static void initProductionAttributeDefinitions() {
		localAttributes[Init.silver_core_IO_sv_166_2_res__ON__silver_core_readBinaryFile] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context_) {
				final OriginContext originCtx = context_.originCtx;
				
				// The child and the inherited stateIn are passed lazily, so neither is forced
				// until readBinaryFileT demands them; the call gets a fresh OriginContext built
				// from the undecorated node.
				return PreadBinaryFileT.invoke(new OriginContext(context_.undecorate(), null), context_.childAsIsLazy(i_s), context_.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
			}
		};
		
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context_) {
				final OriginContext originCtx = context_.originCtx;
				
				// stateOut is the io field of the read result, the state after the read.
				return context_.localDecorated(Init.silver_core_IO_sv_166_2_res__ON__silver_core_readBinaryFile).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
			}
		};
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context_) {
				final OriginContext originCtx = context_.originCtx;
				
				// stateVal is the iovalue field of the same local result, the bytes read; both
				// synthesized attributes depend on that one local.
				return context_.localDecorated(Init.silver_core_IO_sv_166_2_res__ON__silver_core_readBinaryFile).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
			}
		};
	}
	
	public static final RTTIManager.Prodleton<PreadBinaryFile> prodleton = new Prodleton();
	
	public static final class Prodleton extends RTTIManager.Prodleton<PreadBinaryFile> {
		
		/**
		 * Checks the result type, then that there is exactly one child, then that there are no
		 * annotations, before reifying the child.
		 */
		@Override
		public PreadBinaryFile reify(
			final NAST origAST,
			final ConsCell rules,
			
			final TypeRep resultType,
			final NAST[] childASTs,
			final String[] annotationNames,
			final NAST[] annotationASTs
		) {
			assert(annotationNames.length == annotationASTs.length);
			
			final TypeRep givenType = new AppTypeRep(
				new BaseTypeRep(
					"silver:core:IO"
				),
				new BaseTypeRep(
					"silver:core:ByteArray"
				)
			);
			
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:readBinaryFile AST.");
			}
			
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:core:readBinaryFile expected 1 child(ren), but got " + childASTs.length + ".");
			}
			
			final String[] expectedAnnotationNames = new String[]{};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:readBinaryFile expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object c_s = null;
			try {
				// Reifies the single child AST as a String, using the rules passed in.
				c_s =
					Reflection.reify(
						rules,
						new BaseTypeRep(
							"String"
						),
						childASTs[i_s]
					);
			} catch(SilverException e) {
				
				// Wraps the failure with the production name, the child name s, the child count 1
				// and the failing index 0.
				throw new ChildReifyTraceException("silver:core:readBinaryFile", "s", 1, 0, e);
			}
			
			return new PreadBinaryFile(c_s);
		}
		@Override
		public PreadBinaryFile constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Takes children[0] as the path; the annos array is not read.
			final Object c_s = children[counter];
			counter++;
			counter = 0;
			return new PreadBinaryFile(c_s);
		}
		public String getName() {
			return "silver:core:readBinaryFile";
		}
		public RTTIManager.Nonterminalton<NIO> getNonterminalton() {
			return NIO.nonterminalton;
		}
		public String getTypeUnparse() {
			// Signature text shown for this production in type messages.
			return "top::IO<ByteArray> ::= s::String " ;
		}
		
		public int getChildCount() {
			return 1;
		}
		
		public int getAnnoCount() {
			return 0;
		}
		
		public String[] getOccursInh() {
			return PreadBinaryFile.occurs_inh;
		}
		
		public String[] getChildTypes() {
			return childTypes;
		}
		
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	@Override
	public RTTIManager.Prodleton<PreadBinaryFile> getProdleton() {
		return prodleton;
	}
	
	public static final NodeFactory<NIO> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NIO> {
		@Override
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node from children[0] and ignores originCtx and annotations.
			return new PreadBinaryFile(children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Encodes String -> IO<ByteArray> as a one-argument function type.
			return new AppTypeRep(
				new AppTypeRep(
					new FunctionTypeRep(
						1,
						new String[] {
							
						}
					),
					new BaseTypeRep(
						"String"
					)
				),
				new AppTypeRep(
					new BaseTypeRep(
						"silver:core:IO"
					),
					new BaseTypeRep(
						"silver:core:ByteArray"
					)
				)
			);
		}
		@Override
		public final String toString() {
			return "silver:core:readBinaryFile";
		}
	}


}
