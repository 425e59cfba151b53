/*
 * Represents the declaration `unification attribute synPartial, syn with inh occurs on qs;` as a
 * tree node with eleven children, one per token or name in that order. The node does no semantic
 * work of its own: hasForward is true, and evalForward rewrites it into an appendAGDcl. That
 * append holds a single unificationAttributeDcl plus two occurs-declaration lists built by
 * makeOccursDclsHelp, one for synPartial and one for syn, each over the names in qs. Its only own
 * equation is the unparse string, which initProductionAttributeDefinitions installs into the
 * static synthesizedAttributes table. The nested Prodleton and Factory rebuild the node from an
 * AST or from positional arrays, both using the child order fixed by the index constants.
 */
package silver.compiler.extension.autoattr.convenience;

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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.extension.autoattr.PunificationAttributeDcl;
import silver.compiler.extension.autoattr.TUnification_kwd;
import silver.compiler.extension.convenience.NQNames;
import silver.compiler.extension.convenience.PmakeOccursDclsHelp;
import silver.compiler.extension.convenience.PqNameWithTL;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pnew;

/**
 * Extends NAGDcl, so an instance can stand wherever an AGDcl is expected. The only per-instance
 * state is the eleven child slots; attribute equations live in static tables that every instance
 * shares.
 */
public final class PunificationAttributeDclMultiple extends NAGDcl {

	/**
	 * Child positions in source order: 0 is the 'unification' keyword and 10 is the closing ';'.
	 * getChild, getChildLazy, getType, reify, constructDirect and the Factory all rely on this
	 * numbering, so renumbering any constant means changing all of them together.
	 */
	public static final int i__G_10 = 0;
	public static final int i__G_9 = 1;
	/**
	 * Index 2 holds the first Name. evalForward passes it to unificationAttributeDcl and to the
	 * first makeOccursDclsHelp call, and unparse prints its name attribute first.
	 */
	public static final int i_synPartial = 2;
	public static final int i__G_7 = 3;
	public static final int i_syn = 4;
	public static final int i__G_5 = 5;
	/**
	 * Index 6 is the only QName child. It is forwarded undecorated as the inh argument and printed
	 * through its unparse, not through a name attribute.
	 */
	public static final int i_inh = 6;
	public static final int i__G_3 = 7;
	public static final int i__G_2 = 8;
	/**
	 * Index 9 holds the QNames list whose qnames synthesized attribute feeds both
	 * occurs-declaration lists in the forward.
	 */
	public static final int i_qs = 9;
	public static final int i__G_0 = 10;
	/**
	 * Nonterminal type names by child index. Only the decorable children 2, 4, 6 and 9 have an
	 * entry; the token positions are null.
	 */
	public static final String[] childTypes = new String[] { null, null, "silver:compiler:definition:core:Name", null, "silver:compiler:definition:core:Name", null, "silver:compiler:definition:core:QName", null, null, "silver:compiler:extension:convenience:QNames", null };
	/**
	 * The local attribute count comes from the package Init class, and occurs_local,
	 * localAttributes, localInheritedAttributes and localInhContextTypeVars are all sized from it.
	 */
	public static final int num_local_attrs = silver.compiler.extension.autoattr.convenience.Init.count_local__ON__silver_compiler_extension_autoattr_convenience_unificationAttributeDclMultiple;
	/**
	 * Names of local attributes by index, read back through getNameOfLocalAttr.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * Static equation tables shared by all instances, indexed by attribute number. getSynthesized,
	 * getForwardInheritedAttributes and getLocal read them directly, so a slot nobody has filled
	 * yields null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child index. Rows stay null except for the four nonterminal children allocated
	 * in the static block below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[11][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * One row of inherited equations per local attribute, returned by getLocalInheritedAttributes.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	/**
	 * One entry per child, each set to -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};;
	/**
	 * Sized like the other local tables; Java zero-fills the entries.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];;
	static {
		// Each row is sized from its own child's inherited-attribute count. Rows 2 and 4 share
		// NName's size, while rows 6 and 9 use NQName's and NQNames' sizes.
		childInheritedAttributes[2] = new Lazy[NName.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[NName.num_inh_attrs];
		childInheritedAttributes[6] = new Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[9] = new Lazy[NQNames.num_inh_attrs];
	}
	
	/**
	 * Stores each child exactly as given, which may be an unevaluated thunk. Nothing is demanded
	 * until a getter or evalForward asks for it, and only location is handed to the superclass.
	 */
	public PunificationAttributeDclMultiple(final NOriginInfo origin, final Object __unification, final Object __attribute, final Object __synPartial, final Object __comma, final Object __syn, final Object __with, final Object __inh, final Object __occurs, final Object __on, final Object __qs, final Object __semi, final Object location) {
		super(location);
		this.childUnification = __unification;
		this.childAttribute = __attribute;
		this.childSynPartial = __synPartial;
		this.childComma = __comma;
		this.childSyn = __syn;
		this.childWith = __with;
		this.childInh = __inh;
		this.childOccurs = __occurs;
		this.childOn = __on;
		this.childQs = __qs;
		this.childSemi = __semi;
	}
	
	/**
	 * Shorter form used by reify, constructDirect and the Factory; it passes null as the origin.
	 */
	public PunificationAttributeDclMultiple(final Object __unification, final Object __attribute, final Object __synPartial, final Object __comma, final Object __syn, final Object __with, final Object __inh, final Object __occurs, final Object __on, final Object __qs, final Object __semi, final Object location) {
		this(null, __unification, __attribute, __synPartial, __comma, __syn, __with, __inh, __occurs, __on, __qs, __semi, location);
	}
	
	/**
	 * Holds either the original lazy value or, once getChild__G_10 has run, the demanded token.
	 */
	private Object childUnification;
	/**
	 * Demands the stored value, casts it to the keyword token type and writes it back over the
	 * field, so later calls return the same object without demanding again. A value of another
	 * type fails here with a ClassCastException.
	 */
	public final TUnification_kwd getChild__G_10() {
		TUnification_kwd undecChildUnification = (TUnification_kwd)Util.demand(childUnification);
		childUnification = undecChildUnification;
		return undecChildUnification;
	}
	
	private Object childAttribute;
	public final TAttribute_kwd getChild__G_9() {
		TAttribute_kwd undecChildAttribute = (TAttribute_kwd)Util.demand(childAttribute);
		childAttribute = undecChildAttribute;
		return undecChildAttribute;
	}
	
	private Object childSynPartial;
	/**
	 * Same demand, cast and write-back pattern, with a cast to NName. getChild_syn below applies
	 * the identical logic to index 4.
	 */
	public final NName getChild_synPartial() {
		NName undecChildSynPartial = (NName)Util.demand(childSynPartial);
		childSynPartial = undecChildSynPartial;
		return undecChildSynPartial;
	}
	
	private Object childComma;
	public final TComma_t getChild__G_7() {
		TComma_t undecChildComma = (TComma_t)Util.demand(childComma);
		childComma = undecChildComma;
		return undecChildComma;
	}
	
	private Object childSyn;
	public final NName getChild_syn() {
		NName undecChildSyn = (NName)Util.demand(childSyn);
		childSyn = undecChildSyn;
		return undecChildSyn;
	}
	
	private Object childWith;
	public final TWith_kwd getChild__G_5() {
		TWith_kwd undecChildWith = (TWith_kwd)Util.demand(childWith);
		childWith = undecChildWith;
		return undecChildWith;
	}
	
	private Object childInh;
	/**
	 * Caches the demanded QName for index 6. This is the only child cast to NQName.
	 */
	public final NQName getChild_inh() {
		NQName undecChildInh = (NQName)Util.demand(childInh);
		childInh = undecChildInh;
		return undecChildInh;
	}
	
	private Object childOccurs;
	public final TOccurs_kwd getChild__G_3() {
		TOccurs_kwd undecChildOccurs = (TOccurs_kwd)Util.demand(childOccurs);
		childOccurs = undecChildOccurs;
		return undecChildOccurs;
	}
	
	private Object childOn;
	public final TOn_kwd getChild__G_2() {
		TOn_kwd undecChildOn = (TOn_kwd)Util.demand(childOn);
		childOn = undecChildOn;
		return undecChildOn;
	}
	
	private Object childQs;
	/**
	 * Caches the demanded QNames, so a non-QNames value fails the cast here rather than later,
	 * when the forward reads qnames.
	 */
	public final NQNames getChild_qs() {
		NQNames undecChildQs = (NQNames)Util.demand(childQs);
		childQs = undecChildQs;
		return undecChildQs;
	}
	
	private Object childSemi;
	public final TSemi_t getChild__G_0() {
		TSemi_t undecChildSemi = (TSemi_t)Util.demand(childSemi);
		childSemi = undecChildSemi;
		return undecChildSemi;
	}
	
	/**
	 * Maps an index to its typed getter, so reading through here demands and caches the child. An
	 * index outside 0 to 10 yields null rather than an exception.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild__G_10();
		case 1: return this.getChild__G_9();
		case 2: return this.getChild_synPartial();
		case 3: return this.getChild__G_7();
		case 4: return this.getChild_syn();
		case 5: return this.getChild__G_5();
		case 6: return this.getChild_inh();
		case 7: return this.getChild__G_3();
		case 8: return this.getChild__G_2();
		case 9: return this.getChild_qs();
		case 10: return this.getChild__G_0();
		default: return null;
		}
	}
	
	/**
	 * Unlike getChild, returns the field as currently stored without demanding it. Before the
	 * matching getter has run this may be the original thunk; afterwards it is the cached value.
	 * Out-of-range indices yield null.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.childUnification;
		case 1: return this.childAttribute;
		case 2: return this.childSynPartial;
		case 3: return this.childComma;
		case 4: return this.childSyn;
		case 5: return this.childWith;
		case 6: return this.childInh;
		case 7: return this.childOccurs;
		case 8: return this.childOn;
		case 9: return this.childQs;
		case 10: return this.childSemi;
		default: return null;
		}
	}
	
	/**
	 * Fixed at 11 to match the index constants, getChildCount in the Prodleton and the length
	 * check in reify.
	 */
	public final int getNumberOfChildren() {
		return 11;
	}
	/**
	 * Direct lookup into the shared table; an index at or beyond num_syn_attrs throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	/**
	 * Returns null for the token positions 0, 1, 3, 5, 7, 8 and 10, since this class allocates
	 * only rows 2, 4, 6 and 9.
	 */
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}
	
	/**
	 * Reports that this production forwards; evalForward below supplies the tree it forwards to.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}
	
	/**
	 * Builds the replacement tree lazily as appendAGDcl(unificationAttributeDcl(...),
	 * appendAGDcl(occurs for synPartial, occurs for syn)), and nothing inside runs until its thunk
	 * is forced. For `unification attribute p, s with i occurs on A, B;` the result holds one
	 * unificationAttributeDcl for p, s and i. It then holds two makeOccursDclsHelp results, one
	 * for p and one for s, both over the qnames of A, B.
	 */
	public Node evalForward(final DecoratedNode context) {
		return new PappendAGDcl(new Thunk(new Thunk.Evaluable<Object>() {
		
			@Override
			public final Object eval() {
				// The keyword tokens at 0 and 1 pass through as stored. The Name and QName
				// children at 2, 4 and 6 are read decorated and then undecorated, so the new node
				// receives plain trees. The comma, 'with' and ';' tokens at 3, 5 and 10 are not
				// reused; fresh ones are built below.
				return new PunificationAttributeDcl(context.childAsIsLazy(0), context.childAsIsLazy(1), Thunk.transformUndecorate(context.childDecoratedLazy(2)), new Thunk(new Thunk.Evaluable<Object>() {
				
					@Override
					public final Object eval() {
						// Fresh comma token with text "," placed at the PbogusLoc location rather
						// than at the source position of child 3.
						return new TComma_t(new StringCatter(","), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
					}
				
				}), Thunk.transformUndecorate(context.childDecoratedLazy(4)), new Thunk(new Thunk.Evaluable<Object>() {
				
					@Override
					public final Object eval() {
						// Fresh 'with' token, also placed at PbogusLoc.
						return new TWith_kwd(new StringCatter("with"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
					}
				
				}), Thunk.transformUndecorate(context.childDecoratedLazy(6)), new Thunk(new Thunk.Evaluable<Object>() {
				
					@Override
					public final Object eval() {
						// Fresh ';' token. The call passes no 'occurs' or 'on' token, so children
						// 7 and 8 do not appear in this part of the forward.
						return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
					}
				
				}), new Thunk(new Thunk.Evaluable<Object>() {
				
					@Override
					public final Object eval() {
						// Location annotation for the forwarded declaration, read from the node
						// that Pnew returns for this decorated context.
						return Util.<silver.core.Alocation>uncheckedCast(Pnew.invoke(new OriginContext( context.undecorate(), null), context)).getAnno_silver_core_location(); 
					}
				
				}));
			}
		
		}), new Thunk(new Thunk.Evaluable<Object>() {
		
			@Override
			public final Object eval() {
				// Second half of the outer append: another appendAGDcl whose two parts differ only
				// in which name child, 2 or 4, is declared as occurring.
				return new PappendAGDcl(new Thunk(new Thunk.Evaluable<Object>() {
				
					@Override
					public final Object eval() {
						// makeOccursDclsHelp receives the location of the 'unification' keyword,
						// read from the as-is child 0 cast to TUnification_kwd, so the occurs
						// declarations point at the start of the source declaration.
						return PmakeOccursDclsHelp.invoke(new OriginContext(context.undecorate(), null), ((TUnification_kwd) context.childAsIs(0)).location, new Thunk(new Thunk.Evaluable<Object>() {
						
							@Override
							public final Object eval() {
								// The attribute reference is qNameWithTL over qNameId(synPartial),
								// with a botlNone type list.
								return new PqNameWithTL(new Thunk(new Thunk.Evaluable<Object>() {
								
									@Override
									public final Object eval() {
										return new PqNameId(Thunk.transformUndecorate(context.childDecoratedLazy(2)), new Thunk(new Thunk.Evaluable<Object>() {
										
											@Override
											public final Object eval() {
												// The qNameId location comes from Pnew over child 2
												// itself, so it points at the synPartial name rather
												// than at the whole declaration.
												return Util.<silver.core.Alocation>uncheckedCast(Pnew.invoke(new OriginContext( context.undecorate(), null),
												    context.childDecoratedLazy(2))).getAnno_silver_core_location(); 
											}
										
										}));
									}
								
								}), new Thunk(new Thunk.Evaluable<Object>() {
								
									@Override
									public final Object eval() {
										return new PbotlNone(new Thunk(new Thunk.Evaluable<Object>() {
										
											@Override
											public final Object eval() {
												// botlNone is placed at the whole declaration's
												// location, unlike the name just above.
												return Util.<silver.core.Alocation>uncheckedCast(Pnew.invoke(new OriginContext( context.undecorate(), null),
												    context)).getAnno_silver_core_location(); 
											}
										
										}));
									}
								
								}));
							}
						
						}), context.childDecoratedSynthesizedLazy(9, silver.compiler.extension.convenience.Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames));
					}
				
				}), new Thunk(new Thunk.Evaluable<Object>() {
				
					@Override
					public final Object eval() {
						// Same construction as the block above but over child 4, syn. Both calls
						// take the qnames value of child 9 lazily through the decorated context.
						return PmakeOccursDclsHelp.invoke(new OriginContext(context.undecorate(), null), ((TUnification_kwd) context.childAsIs(0)).location, new Thunk(new Thunk.Evaluable<Object>() {
						
							@Override
							public final Object eval() {
								return new PqNameWithTL(new Thunk(new Thunk.Evaluable<Object>() {
								
									@Override
									public final Object eval() {
										return new PqNameId(Thunk.transformUndecorate(context.childDecoratedLazy(4)), new Thunk(new Thunk.Evaluable<Object>() {
										
											@Override
											public final Object eval() {
												// Location of the syn name itself, mirroring the
												// index 2 case above.
												return Util.<silver.core.Alocation>uncheckedCast(Pnew.invoke(new OriginContext( context.undecorate(), null),
												    context.childDecoratedLazy(4))).getAnno_silver_core_location(); 
											}
										
										}));
									}
								
								}), new Thunk(new Thunk.Evaluable<Object>() {
								
									@Override
									public final Object eval() {
										return new PbotlNone(new Thunk(new Thunk.Evaluable<Object>() {
										
											@Override
											public final Object eval() {
												return Util.<silver.core.Alocation>uncheckedCast(Pnew.invoke(new OriginContext( context.undecorate(), null),
												    context)).getAnno_silver_core_location(); 
											}
										
										}));
									}
								
								}));
							}
						
						}), context.childDecoratedSynthesizedLazy(9, silver.compiler.extension.convenience.Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames));
					}
				
				}), new Thunk(new Thunk.Evaluable<Object>() {
				
					@Override
					public final Object eval() {
						// Location for the inner append node, read from the same kind of Pnew
						// result over this context.
						return Util.<silver.core.Alocation>uncheckedCast(Pnew.invoke(new OriginContext( context.undecorate(), null), context)).getAnno_silver_core_location(); 
					}
				
				}));
			}
		
		}), new Thunk(new Thunk.Evaluable<Object>() {
		
			@Override
			public final Object eval() {
				// Location for the outer append node. Each location in evalForward is computed in
				// its own thunk, so Pnew runs only for the pieces actually forced.
				return Util.<silver.core.Alocation>uncheckedCast(Pnew.invoke(new OriginContext( context.undecorate(), null), context)).getAnno_silver_core_location(); 
			}
		
		}));
	}
	
	/**
	 * Reads the shared table; this class sets none of its slots.
	 */
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	/**
	 * Local equations come from the shared table sized by num_local_attrs.
	 */
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	/**
	 * Full production name. The same string appears in the Prodleton, the Factory's toString and
	 * every trace message, so a rename must touch all of them.
	 */
	public String getName() {
		return "silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple";
	}
	
	/**
	 * Checks each child's runtime type against its declared type in index order, then returns
	 * AGDcl. Each check goes through a getter, so a full run demands all eleven children. Checking
	 * stops at the first child that fails; a SilverException raised while checking is wrapped in a
	 * TraceException naming that child.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:Unification_kwd"), Reflection.getType(this.getChild__G_10()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_10' of production 'silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple'", s);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_9()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_9' of production 'silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple'", s);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_synPartial()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child 'synPartial' of production 'silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple'", s);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_7()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple'", s);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_syn()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple'", s);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:With_kwd"), Reflection.getType(this.getChild__G_5()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple'", s);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_inh()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple'", s);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), Reflection.getType(this.getChild__G_3()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple'", s);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(this.getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple'", s);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNames"), Reflection.getType(this.getChild_qs()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child 'qs' of production 'silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple'", s);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple'", s);
		}
		// The returned type does not depend on the children; the checks above only guard against
		// ill-typed children.
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	
	/**
	 * Installs the unparse equation into the shared synthesizedAttributes table, and that slot
	 * holds null until this has run. The string is built as a right-nested chain of String append
	 * calls, each tail in a thunk, so pieces are computed only when an append demands them.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Worked example: with synPartial named p, syn named s, inh unparsing as i and qs
				// unparsing as Q, the chain yields "unification attribute p, s with i occurs on
				// Q;". The two Names contribute their name attribute, while inh and qs contribute
				// their unparse.
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter("unification attribute "), new Thunk(new Thunk.Evaluable<Object>() {
					
						@Override
						public final Object eval() {
							// synPartial contributes the name attribute of the decorated child at
							// i_synPartial.
							return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_synPartial, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new Thunk(new Thunk.Evaluable<Object>() {
									
										@Override
										public final Object eval() {
											return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter(", "), new Thunk(new Thunk.Evaluable<Object>() {
												
													@Override
													public final Object eval() {
														return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_syn, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new Thunk(new Thunk.Evaluable<Object>() {
														
															@Override
															public final Object eval() {
																return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter(" with "), new Thunk(new Thunk.Evaluable<Object>() {
																	
																		@Override
																		public final Object eval() {
																			// inh contributes the unparse attribute of the
																			// decorated QName at i_inh.
																			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_inh, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new Thunk(new Thunk.Evaluable<Object>() {
																				
																					@Override
																					public final Object eval() {
																						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter(" occurs on "), new Thunk(new Thunk.Evaluable<Object>() {
																							
																								@Override
																								public final Object eval() {
																									// The last append joins the unparse of qs with the
																									// closing ";", ending the chain.
																									return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_qs, silver.compiler.extension.convenience.Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames), new StringCatter(";")}, null);
																								}
																							
																							})}, null);
																				}
																			
																			})}, null);
																}
															
															})}, null);
												}
											
											})}, null);
								}
							
							})}, null);
				}
			
			})}, null);
			}
		})}, null);
			}
		};
	}
	
	/**
	 * Runtime type information for this production: reify rebuilds a node from an AST with full
	 * checks, while constructDirect builds one from plain arrays with none.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PunificationAttributeDclMultiple> {
		
		@Override
		public PunificationAttributeDclMultiple reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			final int ia_silver_core_location = 0;
			final TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple AST.");
			}
			if (childASTs.length != 11) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple expected 11 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals compares element by element, so a missing, extra or differently named
			// annotation is rejected.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object child__unification = null;
			try {
				child__unification = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:autoattr:Unification_kwd"), childASTs[0]);
			} catch (SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple", "_G_10", 11, 0, s);
			}
			Object child__attribute = null;
			try {
				child__attribute = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
			} catch (SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple", "_G_9", 11, 1, s);
			}
			Object child__synPartial = null;
			try {
				child__synPartial = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
			} catch (SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple", "synPartial", 11, 2, s);
			}
			Object child__comma = null;
			try {
				child__comma = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);
			} catch (SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple", "_G_7", 11, 3, s);
			}
			Object child__syn = null;
			try {
				child__syn = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[4]);
			} catch (SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple", "syn", 11, 4, s);
			}
			Object child__with = null;
			try {
				child__with = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[5]);
			} catch (SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple", "_G_5", 11, 5, s);
			}
			Object child__inh = null;
			try {
				child__inh = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[6]);
			} catch (SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple", "inh", 11, 6, s);
			}
			Object child__occurs = null;
			try {
				child__occurs = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[7]);
			} catch (SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple", "_G_3", 11, 7, s);
			}
			Object child__on = null;
			try {
				child__on = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[8]);
			} catch (SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple", "_G_2", 11, 8, s);
			}
			Object child__qs = null;
			try {
				child__qs = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:convenience:QNames"), childASTs[9]);
			} catch (SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple", "qs", 11, 9, s);
			}
			Object child__semi = null;
			try {
				child__semi = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[10]);
			} catch (SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple", "_G_0", 11, 10, s);
			}
			// The single annotation is reified as silver:core:Location, and a failure is wrapped
			// in an AnnotationReifyTraceException.
			Object anno_silver_core_location = null;
			try {
				anno_silver_core_location = Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException s) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple", "silver:core:location", s);
			}
			// Children reach the constructor without an origin, in the same order they were
			// reified.
			return new PunificationAttributeDclMultiple(child__unification, child__attribute, child__synPartial, child__comma, child__syn, child__with, child__inh, child__occurs, child__on, child__qs, child__semi, anno_silver_core_location);
		}
		
		@Override
		public PunificationAttributeDclMultiple constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object child__unification = children[counter];
			counter++;
			final Object child__attribute = children[counter];
			counter++;
			final Object child__synPartial = children[counter];
			counter++;
			final Object child__comma = children[counter];
			counter++;
			final Object child__syn = children[counter];
			counter++;
			final Object child__with = children[counter];
			counter++;
			final Object child__inh = children[counter];
			counter++;
			final Object child__occurs = children[counter];
			counter++;
			final Object child__on = children[counter];
			counter++;
			final Object child__qs = children[counter];
			counter++;
			final Object child__semi = children[counter];
			counter++;
			// Restarts at 0 because annotations live in their own array; the only annotation is
			// the location.
			counter = 0;
			final Object anno_silver_core_location = annos[counter];
			counter++;
			return new PunificationAttributeDclMultiple(child__unification, child__attribute, child__synPartial, child__comma, child__syn, child__with, child__inh, child__occurs, child__on, child__qs, child__semi, anno_silver_core_location);
		}
		
		public String getName() {
			return "silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple";
		}
		
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}
		
		/**
		 * Signature listing the eleven children in index order. The seven quoted items are the
		 * terminal children and the four named ones are nonterminals.
		 */
		public String getTypeUnparse() {
			return ("top::AGDcl ::= 'unification' 'attribute' synPartial::Name ',' syn::Name 'with' inh::QName 'occurs' 'on' qs::QNames ';' ");
		}
		
		/**
		 * 11 children and, below, 1 annotation, matching the checks in reify.
		 */
		public int getChildCount() {
			return 11;
		}
		
		public int getAnnoCount() {
			return 1;
		}
		
		public String[] getOccursInh() {
			return occurs_inh;
		}
		
		public String[] getChildTypes() {
			return childTypes;
		}
		
		/**
		 * Returns the shared table itself, so any write by a caller affects every instance.
		 */
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	/**
	 * Single shared Prodleton instance, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<PunificationAttributeDclMultiple> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PunificationAttributeDclMultiple> getProdleton() {
		return prodleton;
	}
	
	/**
	 * Builds nodes from positional arrays: children[0] through children[10] in index order, and
	 * annotations[0] as the location.
	 */
	public static final class Factory extends NodeFactory<NAGDcl> {
		
		@Override
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PunificationAttributeDclMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], annotations[0]);
		}
		
		@Override
		public final AppTypeRep getType() {
			// Curried type of the production. FunctionTypeRep takes 11 positional arguments plus
			// the named location annotation and is applied in turn to the eleven child types in
			// index order, then Location, then the AGDcl result, for 13 applications in all.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(11, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:autoattr:Unification_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:With_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:extension:convenience:QNames")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		
		@Override
		public final String toString() {
			return "silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple";
		}
	}
	
	/**
	 * Shared factory instance; its toString gives the same production name as getName.
	 */
	public static final NodeFactory<NAGDcl> factory = new Factory();
}
