/*
 * Converts run-time values to and from silver:core:AST, reports their run-time types, applies
 * reflected functions and serializes values to bytes. reflect walks a value into an AST. reify
 * walks an AST back into a value, looking productions and terminals up in RTTIManager and unifying
 * the expected TypeRep with the type of each piece, so a type variable bound early constrains
 * later pieces. applyAST reifies its argument ASTs against the function's parameter types, invokes
 * the function fully or partially, and reflects the result. nativeSerialize is reflect followed by
 * a tagged binary write; nativeDeserialize reads that format back into an AST and then reifies it
 * against the requested type.
 */
package common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.exceptions.SilverError;
import common.exceptions.SilverException;

import silver.core.NAST;
import silver.core.NASTs;
import silver.core.NEither;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NNamedAST;
import silver.core.NNamedASTs;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.PanyAST;
import silver.core.PbooleanAST;
import silver.core.PconsAST;
import silver.core.PconsNamedAST;
import silver.core.PfloatAST;
import silver.core.PintegerAST;
import silver.core.Pjust;
import silver.core.Pleft;
import silver.core.PlistAST;
import silver.core.PnamedAST;
import silver.core.PnilAST;
import silver.core.PnilNamedAST;
import silver.core.PnonterminalAST;
import silver.core.PoriginOriginInfo;
import silver.core.Pnothing;
import silver.core.Ppair;
import silver.core.Pright;
import silver.core.PstringAST;
import silver.core.PterminalAST;

/**
 * Values to and from the standard library's AST (silver:core:AST), and the run-time type of a
 * value. Trees become nonterminalAST (production name, children, annotations), tokens
 * terminalAST, lists listAST, primitives their own ASTs, and anything else (functions, decorated
 * trees, foreign values) anyAST, which holds the value itself.
 */
public final class Reflection {

	/**
	 * Holds static helpers only and is never instantiated.
	 */
	private Reflection() {}

	// ---- types ----

	/** The run-time type of a value. A value whose type is not known here gets a fresh type variable. */
	public static TypeRep getType(final Object o) {
		if(o instanceof DecoratedNode) {
			// A decorated tree's type wraps the type of the tree it decorates.
			return new DecoratedTypeRep(getType(((DecoratedNode) o).undecorate()));
		} else if(o instanceof Node) {
			return ((Node) o).getType();
		} else if(o instanceof Terminal) {
			return new BaseTypeRep(((Terminal) o).getName());
		} else if(o instanceof ConsCell) {
			// One fresh variable is unified with every element's type, so the first element binds
			// it and the rest must agree: [1, 2] gives [Integer], [1, true] throws, and an empty
			// list gives [] applied to an unbound variable.
			final TypeRep elemType = new VarTypeRep();
			for(final Object e : (ConsCell) o) {
				if(!TypeRep.unify(elemType, getType(e))) {
					throw new SilverError("List elements have different types: expected " + elemType + ", but found " + getType(e) + ".");
				}
			}
			return new AppTypeRep(new BaseTypeRep("[]"), elemType);
		} else if(o instanceof NodeFactory) {
			return ((NodeFactory<?>) o).getType();
		} else if(o instanceof StringCatter) {
			return new BaseTypeRep("String");
		} else if(o instanceof Integer) {
			return new BaseTypeRep("Integer");
		} else if(o instanceof Float) {
			return new BaseTypeRep("Float");
		} else if(o instanceof Boolean) {
			return new BaseTypeRep("Boolean");
		} else if(o instanceof IOToken) {
			return new BaseTypeRep("silver:core:IOToken");
		} else if(o instanceof byte[]) {
			return new BaseTypeRep("silver:core:ByteArray");
		} else if(o instanceof Long) {
			return new BaseTypeRep("silver:core:RandomToken");
		}
		// A fresh, unbound variable unifies with any expected type later on.
		return new VarTypeRep();
	}

	/** Just the name of the type constructor of the value's type, or nothing if it is not known. */
	public static NMaybe reflectTypeName(final Object o) {
		// Decorated types are unwrapped and applications are peeled down to their constructor: for
		// [Integer], App([], Integer) becomes the base type [], so the result is just "[]". A
		// variable or function type ends as nothing.
		TypeRep t = getType(o).resolve();
		if(t instanceof DecoratedTypeRep) {
			t = ((DecoratedTypeRep) t).getDecoratedType();
		}
		while(t instanceof AppTypeRep) {
			t = ((AppTypeRep) t).getConstructorType();
		}
		if(t instanceof BaseTypeRep) {
			return new Pjust(new StringCatter(((BaseTypeRep) t).getName()));
		}
		return new Pnothing();
	}

	// ---- values to ASTs ----

	/**
	 * The AST of a value. The AST of a tree records the tree as its origin, with rules (the origin
	 * notes in effect where reflect is called) when they are not null.
	 */
	public static NAST reflect(final ConsCell rules, final Object o) {
		// These cases are tested before Node, so decorated trees and functions are kept whole in
		// an anyAST rather than walked.
		if(o instanceof DecoratedNode || o instanceof NodeFactory) {
			return new PanyAST(o);
		} else if(o instanceof Node) {
			final Node n = (Node) o;
			NASTs children = new PnilAST();
			// Children are consed from the last one backwards, so the AST list keeps child order.
			// Each child is reflected with the same rules.
			for(int i = n.getNumberOfChildren() - 1; i >= 0; i--) {
				children = new PconsAST(reflect(rules, n.getChild(i)), children);
			}
			final String[] annoNames = n.getAnnoNames();
			NNamedASTs annos = new PnilNamedAST();
			for(int i = annoNames.length - 1; i >= 0; i--) {
				annos = new PconsNamedAST(new PnamedAST(new StringCatter(annoNames[i]), reflect(rules, n.getAnno(annoNames[i]))), annos);
			}
			// Origin info is attached only when rules are given; nativeSerialize passes null, so
			// serialized trees carry no origin.
			final NOriginInfo origin = rules == null ? null : new PoriginOriginInfo(OriginsUtil.SET_AT_NEW_OIT, n, rules, Boolean.TRUE);
			return new PnonterminalAST(origin, new StringCatter(n.getName()), children, annos);
		} else if(o instanceof Terminal) {
			final Terminal t = (Terminal) o;
			return new PterminalAST(new StringCatter(t.getName()), t.lexeme, t.location);
		} else if(o instanceof ConsCell) {
			// Lists are built backwards from the Java list to keep element order.
			final List<Object> elems = ((ConsCell) o).toList();
			NASTs result = new PnilAST();
			for(int i = elems.size() - 1; i >= 0; i--) {
				result = new PconsAST(reflect(rules, elems.get(i)), result);
			}
			return new PlistAST(result);
		} else if(o instanceof StringCatter) {
			return new PstringAST(o);
		} else if(o instanceof Integer) {
			return new PintegerAST(o);
		} else if(o instanceof Float) {
			return new PfloatAST(o);
		} else if(o instanceof Boolean) {
			return new PbooleanAST(o);
		}
		// All other values, such as IO tokens, byte arrays and random tokens, are held as they are
		// in an anyAST.
		return new PanyAST(o);
	}

	// ---- ASTs to values ----

	/**
	 * The value an AST stands for, checked to have type resultType (binding its type variables).
	 * Errors (a type mismatch, an unknown production or terminal) are thrown as SilverErrors.
	 */
	public static Object reify(final ConsCell rules, final TypeRep resultType, final NAST ast) {
		if(ast instanceof PnonterminalAST) {
			final String prodName = ast.getChild(PnonterminalAST.i_prodName).toString();
			// The prodleton receives the whole AST, the rules, the expected type and the unpacked
			// parts. Checking the result type and reifying the children are left to it.
			final RTTIManager.Prodleton<?> prod = RTTIManager.getProdleton(prodName);
			if(prod == null) {
				throw new SilverError("Undefined production " + prodName + ".");
			}
			final NAST[] children = astsToArray((NASTs) ast.getChild(PnonterminalAST.i_children));
			final List<String> annoNames = new ArrayList<>();
			final List<NAST> annoASTs = new ArrayList<>();
			// Annotations are unpacked into two parallel lists in their AST order, so names and
			// values line up by index.
			for(NNamedASTs l = (NNamedASTs) ast.getChild(PnonterminalAST.i_annotations); l instanceof PconsNamedAST; l = (NNamedASTs) l.getChild(PconsNamedAST.i_t)) {
				final NNamedAST named = (NNamedAST) l.getChild(PconsNamedAST.i_h);
				annoNames.add(named.getChild(PnamedAST.i_n).toString());
				annoASTs.add((NAST) named.getChild(PnamedAST.i_v));
			}
			return prod.reify(ast, rules, resultType, children, annoNames.toArray(new String[0]), annoASTs.toArray(new NAST[0]));
		} else if(ast instanceof PterminalAST) {
			final String name = ast.getChild(PterminalAST.i_terminalName).toString();
			final RTTIManager.Terminalton<?> term = RTTIManager.getTerminalton(name);
			if(term == null) {
				throw new SilverError("Undefined terminal " + name + ".");
			}
			// A terminal's type is the base type named by the terminal.
			checkType(resultType, new BaseTypeRep(name), "terminal " + name);
			return term.construct((StringCatter) ast.getChild(PterminalAST.i_lexeme), (NLocation) ast.getChild(PterminalAST.i_location));
		} else if(ast instanceof PlistAST) {
			final TypeRep elemType = new VarTypeRep();
			// The expected type must be a list of some element type. Each element is then reified
			// against that one variable, so reifying [Integer] from [intAST 1, stringAST "a"]
			// fails at the second element.
			checkType(resultType, new AppTypeRep(new BaseTypeRep("[]"), elemType), "list");
			final NAST[] elems = astsToArray((NASTs) ast.getChild(0));
			ConsCell result = ConsCell.nil;
			for(int i = elems.length - 1; i >= 0; i--) {
				result = new ConsCell(reify(rules, elemType, elems[i]), result);
			}
			return result;
		} else if(ast instanceof PstringAST) {
			checkType(resultType, new BaseTypeRep("String"), "String");
			// Primitive ASTs hold the boxed value itself, so it is returned once its type checks.
			return ast.getChild(0);
		} else if(ast instanceof PintegerAST) {
			checkType(resultType, new BaseTypeRep("Integer"), "Integer");
			return ast.getChild(0);
		} else if(ast instanceof PfloatAST) {
			checkType(resultType, new BaseTypeRep("Float"), "Float");
			return ast.getChild(0);
		} else if(ast instanceof PbooleanAST) {
			checkType(resultType, new BaseTypeRep("Boolean"), "Boolean");
			return ast.getChild(0);
		} else if(ast instanceof PanyAST) {
			final Object value = ast.getChild(0);
			// A held function checks against its NodeFactory type. A value of unknown type gets a
			// fresh variable and so matches any expected type.
			final TypeRep valueType = getType(value);
			checkType(resultType, valueType, "anyAST");
			return value;
		}
		throw new SilverError("Cannot reify AST of production " + ast.getName() + ".");
	}

	private static void checkType(final TypeRep resultType, final TypeRep givenType, final String what) {
		// Unification may bind variables inside resultType, which is how list element types and
		// argument types carry through to later checks.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " " + what + " AST.");
		}
	}

	private static NAST[] astsToArray(NASTs asts) {
		final List<NAST> result = new ArrayList<>();
		// Walks cons cells until a non-cons (nil) is reached; nil gives an empty array.
		while(asts instanceof PconsAST) {
			result.add((NAST) asts.getChild(PconsAST.i_h));
			asts = (NASTs) asts.getChild(PconsAST.i_t);
		}
		return result.toArray(new NAST[0]);
	}

	// ---- applying a reflected function ----

	/**
	 * Applies the function held in an anyAST to argument ASTs: args has one Maybe<AST> per
	 * positional parameter and namedArgs a Pair<String, Maybe<AST>> per named parameter; nothing
	 * leaves a parameter open, giving a partial application. Gives the AST of the result, or an error message.
	 */
	public static NEither applyAST(final OriginContext originCtx, final NAST fn, final ConsCell args, final ConsCell namedArgs) {
		// Only an anyAST holding a NodeFactory counts as a function.
		if(!(fn instanceof PanyAST) || !(fn.getChild(0) instanceof NodeFactory)) {
			return new Pleft(new StringCatter("applyAST: expected a function AST, but found " + fn.getName() + "."));
		}
		final NodeFactory<?> factory = (NodeFactory<?>) fn.getChild(0);
		// These rules feed both the reify of the arguments and the reflect of the result; they are
		// null when there is no origin context.
		final ConsCell rules = originCtx != null ? originCtx.rulesAsSilverList() : null;

		// The function's type is its FunctionTypeRep applied to the parameter types, the named
		// parameter types and the result type.
		final List<TypeRep> typeArgs = new ArrayList<>();
		TypeRep head = factory.getType().resolve();
		// Peeling from the outside inserts each argument type at the front, giving positional
		// types, then named types, then the result. For (Integer, String; n: Boolean) -> Foo this
		// yields [Integer, String, Boolean, Foo] with arity 2, so named parameter n uses index 2.
		while(head instanceof AppTypeRep) {
			typeArgs.add(0, ((AppTypeRep) head).getArgType());
			head = ((AppTypeRep) head).getConstructorType();
		}
		if(!(head instanceof FunctionTypeRep)) {
			return new Pleft(new StringCatter("applyAST: value is not a function."));
		}
		final int arity = ((FunctionTypeRep) head).getParams();
		final String[] namedParams = ((FunctionTypeRep) head).getNamedParams();

		final List<Object> argList = args.toList();
		// Every positional parameter needs an entry, even one that is nothing. Named parameters
		// may be left out of namedArgs.
		if(argList.size() != arity) {
			return new Pleft(new StringCatter("applyAST: expected " + arity + " argument(s), but got " + argList.size() + "."));
		}
		try {
			final List<Integer> supplied = new ArrayList<>();
			final List<Object> suppliedArgs = new ArrayList<>();
			final Object[] allArgs = new Object[arity];
			// A slot given nothing stays null. supplied records given indices in ascending order,
			// as invokePartial takes them.
			for(int i = 0; i < arity; i++) {
				final NMaybe arg = (NMaybe) argList.get(i);
				if(arg instanceof Pjust) {
					allArgs[i] = reify(rules, typeArgs.get(i), (NAST) arg.getChild(0));
					supplied.add(i);
					suppliedArgs.add(allArgs[i]);
				}
			}
			final Object[] named = new Object[namedParams.length];
			final boolean[] namedGiven = new boolean[namedParams.length];
			for(final Object o : namedArgs) {
				final NPair pair = (NPair) o;
				final String name = pair.getChild(Ppair.i_fst).toString();
				final int index = Arrays.asList(namedParams).indexOf(name);
				// Rejects a name that is not a parameter, or one already given a value; namedGiven
				// only marks names that received a just.
				if(index < 0 || namedGiven[index]) {
					return new Pleft(new StringCatter("applyAST: unexpected named argument " + name + "."));
				}
				final NMaybe arg = (NMaybe) pair.getChild(Ppair.i_snd);
				if(arg instanceof Pjust) {
					named[index] = reify(rules, typeArgs.get(arity + index), (NAST) arg.getChild(0));
					namedGiven[index] = true;
				}
			}
			final List<Integer> namedSupplied = new ArrayList<>();
			final List<Object> namedSuppliedArgs = new ArrayList<>();
			// Collected in parameter order, matching the index array handed to invokeNamedPartial.
			for(int i = 0; i < namedParams.length; i++) {
				if(namedGiven[i]) {
					namedSupplied.add(i);
					namedSuppliedArgs.add(named[i]);
				}
			}
			final Object result;
			// A full call happens only when every positional and every named parameter has a
			// value.
			if(supplied.size() == arity && namedSupplied.size() == namedParams.length) {
				result = factory.invoke(originCtx, allArgs, named);
			} else {
				// A partial application: the function of the parameters given nothing.
				NodeFactory<?> partial = factory;
				// Named arguments are bound first, then positional ones on that result. For f(a,
				// b) given just x and nothing, invokePartial([0], [x]) gives a function of b.
				if(!namedSupplied.isEmpty()) {
					partial = partial.invokeNamedPartial(null, toIntArray(namedSupplied), namedSuppliedArgs.toArray());
				}
				result = partial.invokePartial(toIntArray(supplied), suppliedArgs.toArray());
			}
			// A function result is reflected as an anyAST, so it can be applied again.
			return new Pright(reflect(rules, result));
		} catch(final SilverException e) {
			// Type mismatches and unknown productions from reify surface here as a Left carrying
			// the error message.
			return new Pleft(new StringCatter(e.getMessage()));
		}
	}

	private static int[] toIntArray(final List<Integer> l) {
		final int[] result = new int[l.size()];
		for(int i = 0; i < result.length; i++) {
			result[i] = l.get(i);
		}
		return result;
	}

	// ---- native serialization ----

	private static final int TAG_NONTERMINAL = 0, TAG_TERMINAL = 1, TAG_LIST = 2, TAG_STRING = 3,
		TAG_INTEGER = 4, TAG_FLOAT = 5, TAG_BOOLEAN = 6;

	/** The bytes of a value (by way of its AST), or an error message if it holds an unserializable value. */
	public static NEither nativeSerialize(final Object o) {
		// The bytes are taken after the try block has closed the stream.
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try(DataOutputStream out = new DataOutputStream(bytes)) {
			// Null rules mean no origin is recorded or written.
			writeAST(out, reflect(null, o));
		} catch(final IOException | SilverException e) {
			return new Pleft(new StringCatter(e.getMessage()));
		}
		return new Pright(bytes.toByteArray());
	}

	/** The value of the given type read from bytes made by nativeSerialize, or an error message. */
	public static NEither nativeDeserialize(final TypeRep type, final byte[] bytes) {
		try(DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
			final NAST ast = readAST(in);
			// Exactly one value must fill the byte array; any extra byte is an error.
			if(in.read() != -1) {
				return new Pleft(new StringCatter("Trailing bytes after serialized value."));
			}
			// The AST is checked against the requested type, which reports values read back as the
			// wrong type.
			return new Pright(reify(null, type, ast));
		} catch(final IOException e) {
			// Covers truncated input (EOF inside a value) and unknown tags.
			return new Pleft(new StringCatter("Malformed serialized value: " + e.getMessage()));
		} catch(final SilverException e) {
			return new Pleft(new StringCatter(e.getMessage()));
		}
	}

	private static void writeAST(final DataOutputStream out, final NAST ast) throws IOException {
		if(ast instanceof PnonterminalAST) {
			// Format: a tag byte, the production name, a child count with the children, then an
			// annotation count followed by each annotation as a name and a value.
			out.writeByte(TAG_NONTERMINAL);
			out.writeUTF(ast.getChild(PnonterminalAST.i_prodName).toString());
			final NAST[] children = astsToArray((NASTs) ast.getChild(PnonterminalAST.i_children));
			out.writeInt(children.length);
			for(final NAST c : children) {
				writeAST(out, c);
			}
			final List<NNamedAST> annos = new ArrayList<>();
			for(NNamedASTs l = (NNamedASTs) ast.getChild(PnonterminalAST.i_annotations); l instanceof PconsNamedAST; l = (NNamedASTs) l.getChild(PconsNamedAST.i_t)) {
				annos.add((NNamedAST) l.getChild(PconsNamedAST.i_h));
			}
			out.writeInt(annos.size());
			for(final NNamedAST a : annos) {
				out.writeUTF(a.getChild(PnamedAST.i_n).toString());
				writeAST(out, (NAST) a.getChild(PnamedAST.i_v));
			}
		} else if(ast instanceof PterminalAST) {
			out.writeByte(TAG_TERMINAL);
			out.writeUTF(ast.getChild(PterminalAST.i_terminalName).toString());
			// The lexeme uses the length-prefixed form because writeUTF is limited in length.
			writeLongString(out, ast.getChild(PterminalAST.i_lexeme).toString());
			// The location is reflected into an ordinary tree AST and written with the same
			// format.
			writeAST(out, reflect(null, ast.getChild(PterminalAST.i_location)));
		} else if(ast instanceof PlistAST) {
			out.writeByte(TAG_LIST);
			final NAST[] elems = astsToArray((NASTs) ast.getChild(0));
			out.writeInt(elems.length);
			for(final NAST e : elems) {
				writeAST(out, e);
			}
		} else if(ast instanceof PstringAST) {
			out.writeByte(TAG_STRING);
			writeLongString(out, ast.getChild(0).toString());
		} else if(ast instanceof PintegerAST) {
			out.writeByte(TAG_INTEGER);
			// Integers and floats are written as four big-endian bytes each.
			out.writeInt((Integer) ast.getChild(0));
		} else if(ast instanceof PfloatAST) {
			out.writeByte(TAG_FLOAT);
			out.writeFloat((Float) ast.getChild(0));
		} else if(ast instanceof PbooleanAST) {
			out.writeByte(TAG_BOOLEAN);
			out.writeBoolean((Boolean) ast.getChild(0));
		} else {
			// Only anyAST reaches here, because reflect makes no other kind. So functions,
			// decorated trees, IO tokens, byte arrays and random tokens cannot be serialized, and
			// the message names the held value's type.
			throw new SilverError("Cannot serialize a value of type " + getType(ast.getChild(0)) + ".");
		}
	}

	private static NAST readAST(final DataInputStream in) throws IOException {
		// The tag byte is read as signed, and any value outside the seven tags fails below.
		final int tag = in.readByte();
		switch(tag) {
		case TAG_NONTERMINAL: {
			final String name = in.readUTF();
			final NAST[] children = new NAST[in.readInt()];
			for(int i = 0; i < children.length; i++) {
				children[i] = readAST(in);
			}
			final int annoCount = in.readInt();
			final String[] annoNames = new String[annoCount];
			final NAST[] annoValues = new NAST[annoCount];
			for(int i = 0; i < annoCount; i++) {
				annoNames[i] = in.readUTF();
				annoValues[i] = readAST(in);
			}
			NNamedASTs annos = new PnilNamedAST();
			// Annotations are consed backwards to restore their written order.
			for(int i = annoCount - 1; i >= 0; i--) {
				annos = new PconsNamedAST(new PnamedAST(new StringCatter(annoNames[i]), annoValues[i]), annos);
			}
			// The tree is rebuilt without origin info, as none was written.
			return new PnonterminalAST(new StringCatter(name), arrayToASTs(children), annos);
		}
		case TAG_TERMINAL: {
			final String name = in.readUTF();
			final String lexeme = readLongString(in);
			// The location is reified at once into a Location value, matching what reflect stored
			// in a terminal AST; a mismatch throws a SilverError.
			final Object location = reify(null, new BaseTypeRep("silver:core:Location"), readAST(in));
			return new PterminalAST(new StringCatter(name), new StringCatter(lexeme), location);
		}
		case TAG_LIST: {
			final NAST[] elems = new NAST[in.readInt()];
			for(int i = 0; i < elems.length; i++) {
				elems[i] = readAST(in);
			}
			return new PlistAST(arrayToASTs(elems));
		}
		case TAG_STRING:
			return new PstringAST(new StringCatter(readLongString(in)));
		case TAG_INTEGER:
			return new PintegerAST(Integer.valueOf(in.readInt()));
		case TAG_FLOAT:
			return new PfloatAST(Float.valueOf(in.readFloat()));
		case TAG_BOOLEAN:
			return new PbooleanAST(Boolean.valueOf(in.readBoolean()));
		default:
			throw new IOException("unknown tag " + tag);
		}
	}

	private static NASTs arrayToASTs(final NAST[] asts) {
		NASTs result = new PnilAST();
		for(int i = asts.length - 1; i >= 0; i--) {
			result = new PconsAST(asts[i], result);
		}
		return result;
	}

	/** Strings longer than writeUTF allows are written as a length and UTF-8 bytes. */
	private static void writeLongString(final DataOutputStream out, final String s) throws IOException {
		// The prefix counts UTF-8 bytes, not chars: "é" is one char but is written as length 2.
		final byte[] b = s.getBytes(java.nio.charset.StandardCharsets.UTF_8);
		out.writeInt(b.length);
		out.write(b);
	}

	private static String readLongString(final DataInputStream in) throws IOException {
		final byte[] b = new byte[in.readInt()];
		// readFully throws EOFException if fewer bytes remain than the prefix promises.
		in.readFully(b);
		return new String(b, java.nio.charset.StandardCharsets.UTF_8);
	}
}
