/*
 * Sets up the Regex grammar in three guarded phases, initAllStatics, init and postInit, each of
 * which runs once and visits the imported core, langutil and pretty-printing grammars. The static
 * counters below give every Regex attribute a slot index, and NRegex reads the final counts to
 * size its per-production equation arrays. init names those slots and then installs the equations.
 * Printing falls through default levels, nullable says whether a regex accepts the empty string,
 * and deriv builds the regex for what remains after one character, driven by the inherited
 * character wrt that each composite copies to its children. postInit registers each slot's name
 * with RTTIManager and applies the collected decorators to each listed production.
 */
package silver.regex;

import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Start-up of the regex grammar: the Regex nonterminal, its printing attributes and matching by
 * derivatives.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public class Init {
	// One flag per phase. Each is set at the top of its method, so a call that re-enters the same
	// phase returns at once instead of repeating the work.
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit) return;
		// Set before the imported grammars are visited, so a cycle back into this grammar returns.
		preInit = true;
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.langutil.pp.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) return;
		// Set before anything else runs, so a re-entrant call during an imported grammar's init
		// cannot install this grammar's equations a second time.
		init = true;
		// Slot names are filled in before the imported grammars initialise. They need only the
		// index constants, which class initialisation has already fixed.
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.langutil.pp.Init.init();
		init();
		// Equations are installed after every imported grammar has run its init.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.langutil.pp.Init.postInit();
		postInit();
		// Each registration pairs the nonterminal name and an attribute name with the slot index
		// the equations use: pp at synthesized slot 0 up to deriv at slot 6, and wrt at slot 0 of
		// the separate inherited table.
		RTTIManager.registerOccurs("silver:regex:Regex", "silver:langutil:pp", silver_langutil_pp__ON__silver_regex_Regex);
		RTTIManager.registerOccurs("silver:regex:Regex", "silver:regex:basePP", silver_regex_basePP__ON__silver_regex_Regex);
		RTTIManager.registerOccurs("silver:regex:Regex", "silver:regex:altPP", silver_regex_altPP__ON__silver_regex_Regex);
		RTTIManager.registerOccurs("silver:regex:Regex", "silver:regex:seqPP", silver_regex_seqPP__ON__silver_regex_Regex);
		RTTIManager.registerOccurs("silver:regex:Regex", "silver:regex:classPP", silver_regex_classPP__ON__silver_regex_Regex);
		RTTIManager.registerOccurs("silver:regex:Regex", "silver:regex:nullable", silver_regex_nullable__ON__silver_regex_Regex);
		RTTIManager.registerOccurs("silver:regex:Regex", "silver:regex:deriv", silver_regex_deriv__ON__silver_regex_Regex);
		RTTIManager.registerOccurs("silver:regex:Regex", "silver:regex:wrt", silver_regex_wrt__ON__silver_regex_Regex);
		// Runs after every occurrence above is registered, and hands each of the eleven Regex
		// productions the shared decorator list held by NRegex.
		Decorator.applyDecorators(NRegex.decorators, Pempty.prodleton);
		Decorator.applyDecorators(NRegex.decorators, Pepsilon.prodleton);
		Decorator.applyDecorators(NRegex.decorators, Pchar.prodleton);
		Decorator.applyDecorators(NRegex.decorators, PcharRange.prodleton);
		Decorator.applyDecorators(NRegex.decorators, PnegChars.prodleton);
		Decorator.applyDecorators(NRegex.decorators, PwildChar.prodleton);
		Decorator.applyDecorators(NRegex.decorators, Pseq.prodleton);
		Decorator.applyDecorators(NRegex.decorators, Palt.prodleton);
		Decorator.applyDecorators(NRegex.decorators, Pstar.prodleton);
		Decorator.applyDecorators(NRegex.decorators, Pplus.prodleton);
		Decorator.applyDecorators(NRegex.decorators, Popt.prodleton);
	}

	/**
	 * Names every attribute occurrence of this grammar at its slot.
	 */
	private static void setupInheritedAttributes() {
		// occurs_syn and occurs_inh were sized from the final counters, 7 and 1, so each constant
		// indexes a real cell. The full attribute name stored here is what NRegex.getNameOfSynAttr
		// and getNameOfInhAttr return.
		NRegex.occurs_syn[silver_langutil_pp__ON__silver_regex_Regex] = "silver:langutil:pp";
		NRegex.occurs_syn[silver_regex_basePP__ON__silver_regex_Regex] = "silver:regex:basePP";
		NRegex.occurs_syn[silver_regex_altPP__ON__silver_regex_Regex] = "silver:regex:altPP";
		NRegex.occurs_syn[silver_regex_seqPP__ON__silver_regex_Regex] = "silver:regex:seqPP";
		NRegex.occurs_syn[silver_regex_classPP__ON__silver_regex_Regex] = "silver:regex:classPP";
		NRegex.occurs_syn[silver_regex_nullable__ON__silver_regex_Regex] = "silver:regex:nullable";
		NRegex.occurs_syn[silver_regex_deriv__ON__silver_regex_Regex] = "silver:regex:deriv";
		NRegex.occurs_inh[silver_regex_wrt__ON__silver_regex_Regex] = "silver:regex:wrt";
		// Only charRange has locals: lChar at slot 0 and uChar at slot 1, each named with the
		// production's name as a prefix.
		PcharRange.occurs_local[silver_regex_lChar__ON__silver_regex_charRange] = "silver:regex:charRange:local:silver:regex:lChar";
		PcharRange.occurs_local[silver_regex_uChar__ON__silver_regex_charRange] = "silver:regex:charRange:local:silver:regex:uChar";
	}

	private static void initProductionAttributeDefinitions() {
		// The nonterminal is registered before any production. Each production installs its own
		// equations just before its prodleton is registered.
		RTTIManager.registerNonterminal(NRegex.nonterminalton);
		Pempty.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pempty.prodleton);
		Pepsilon.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pepsilon.prodleton);
		Pchar.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pchar.prodleton);
		PcharRange.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PcharRange.prodleton);
		PnegChars.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnegChars.prodleton);
		PwildChar.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PwildChar.prodleton);
		Pseq.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pseq.prodleton);
		Palt.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Palt.prodleton);
		Pstar.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pstar.prodleton);
		Pplus.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pplus.prodleton);
		Popt.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Popt.prodleton);
		// Printing levels: pp is altPP, altPP is seqPP and seqPP is basePP unless a production says otherwise;
		// basePP of anything else is pp in parentheses. classPP is nothing unless the regex is a character class.
		NRegex.defaultSynthesizedAttributes[silver_langutil_pp__ON__silver_regex_Regex] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.synthesized(silver_regex_altPP__ON__silver_regex_Regex);
			}
		};
		NRegex.defaultSynthesizedAttributes[silver_regex_altPP__ON__silver_regex_Regex] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.synthesized(silver_regex_seqPP__ON__silver_regex_Regex);
			}
		};
		NRegex.defaultSynthesizedAttributes[silver_regex_seqPP__ON__silver_regex_Regex] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.synthesized(silver_regex_basePP__ON__silver_regex_Regex);
			}
		};
		NRegex.defaultSynthesizedAttributes[silver_regex_basePP__ON__silver_regex_Regex] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Builds the document right-nested as Pcat("(", Pcat(pp, ")")). The pp it reads is
				// this same node's, so it relies on the production defining pp or a level between
				// pp and basePP.
				return new silver.langutil.pp.Pcat(new silver.langutil.pp.Ptext(new common.StringCatter("(")), new silver.langutil.pp.Pcat(context.synthesized(silver_langutil_pp__ON__silver_regex_Regex), new silver.langutil.pp.Ptext(new common.StringCatter(")"))));
			}
		};
		NRegex.defaultSynthesizedAttributes[silver_regex_classPP__ON__silver_regex_Regex] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// A regex that is not a character class reports no class form. char overrides this
				// with a just value.
				return new silver.core.Pnothing();
			}
		};
		// Matching (by derivatives). nullable: whether the regex matches the empty string.
		Pempty.synthesizedAttributes[silver_regex_nullable__ON__silver_regex_Regex] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		Pepsilon.synthesizedAttributes[silver_regex_nullable__ON__silver_regex_Regex] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return true;
			}
		};
		// Each single-character form needs exactly one character, so char, charRange, negChars and
		// wildChar are all false.
		Pchar.synthesizedAttributes[silver_regex_nullable__ON__silver_regex_Regex] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		PcharRange.synthesizedAttributes[silver_regex_nullable__ON__silver_regex_Regex] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		PnegChars.synthesizedAttributes[silver_regex_nullable__ON__silver_regex_Regex] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		PwildChar.synthesizedAttributes[silver_regex_nullable__ON__silver_regex_Regex] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		Pseq.synthesizedAttributes[silver_regex_nullable__ON__silver_regex_Regex] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Both halves must accept the empty string: seq(epsilon, char 97) gives true &&
				// false = false. The && short-circuits, so the right child's nullable is not
				// evaluated when the left is false.
				return ((Boolean)context.childDecorated(0).synthesized(silver_regex_nullable__ON__silver_regex_Regex)).booleanValue() && ((Boolean)context.childDecorated(1).synthesized(silver_regex_nullable__ON__silver_regex_Regex)).booleanValue();
			}
		};
		Palt.synthesizedAttributes[silver_regex_nullable__ON__silver_regex_Regex] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Either half is enough. The || skips the right child once the left is nullable.
				return ((Boolean)context.childDecorated(0).synthesized(silver_regex_nullable__ON__silver_regex_Regex)).booleanValue() || ((Boolean)context.childDecorated(1).synthesized(silver_regex_nullable__ON__silver_regex_Regex)).booleanValue();
			}
		};
		Pstar.synthesizedAttributes[silver_regex_nullable__ON__silver_regex_Regex] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Zero repetitions always count, so a star is nullable whatever its body.
				return true;
			}
		};
		// deriv: the regex that matches the rest of any string this regex matches that begins with wrt.
		Pempty.synthesizedAttributes[silver_regex_deriv__ON__silver_regex_Regex] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Neither empty nor epsilon has anything that could follow a character, so both
				// derive to the empty regex, and any later match fails.
				return new Pempty();
			}
		};
		Pepsilon.synthesizedAttributes[silver_regex_deriv__ON__silver_regex_Regex] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new Pempty();
			}
		};
		Pchar.synthesizedAttributes[silver_regex_deriv__ON__silver_regex_Regex] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Compares the code point child with wrt. With c = 97, wrt 97 gives epsilon,
				// because only the empty rest remains, and wrt 98 gives empty. Both sides are
				// unboxed with intValue, so the comparison is by value, not by Integer identity.
				return ((Integer)context.childAsIs(0)).intValue() == ((Integer)context.inherited(silver_regex_wrt__ON__silver_regex_Regex)).intValue() ? new Pepsilon() : new Pempty();
			}
		};
		PcharRange.synthesizedAttributes[silver_regex_deriv__ON__silver_regex_Regex] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Inclusive at both ends, with the bounds read straight from children 0 and 1.
				// With bounds 97 and 122, wrt 109 gives epsilon, while 96 or 123 gives empty. A
				// range whose lower bound exceeds its upper bound can never yield epsilon.
				return ((Integer)context.childAsIs(0)).intValue() <= ((Integer)context.inherited(silver_regex_wrt__ON__silver_regex_Regex)).intValue() && ((Integer)context.inherited(silver_regex_wrt__ON__silver_regex_Regex)).intValue() <= ((Integer)context.childAsIs(1)).intValue() ? new Pepsilon() : new Pempty();
			}
		};
		// The child is a character class: wrt matches the negation when the class does not take wrt.
		PnegChars.synthesizedAttributes[silver_regex_deriv__ON__silver_regex_Regex] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Decorates the child's derivative against this context and reads its nullable.
				// For negChars(char 97), wrt 97 makes the child's derivative epsilon, which is
				// nullable, so the result is empty. wrt 98 makes it empty, which is not nullable,
				// so the result is epsilon.
				return ((Boolean)((NRegex)context.childDecorated(0).synthesized(silver_regex_deriv__ON__silver_regex_Regex)).decorate(context, (Lazy[])null).synthesized(silver_regex_nullable__ON__silver_regex_Regex)).booleanValue() ? new Pempty() : new Pepsilon();
			}
		};
		// Any one character.
		PwildChar.synthesizedAttributes[silver_regex_deriv__ON__silver_regex_Regex] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// One character is consumed whatever it is and only the empty rest is left, so
				// this equation does not read wrt.
				return new Pepsilon();
			}
		};
		// When r1 can match nothing, wrt may also start r2.
		Pseq.synthesizedAttributes[silver_regex_deriv__ON__silver_regex_Regex] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Derivatives are new undecorated trees, so r2 is rebuilt with undecorate rather
				// than reused decorated. Example: seq(star(char 97), char 98) with wrt 98. r1 is
				// nullable, so the result is alt(seq(seq(empty, star(char 97)), char 98),
				// epsilon). Its epsilon branch is nullable, so the string "b" is accepted.
				return ((Boolean)context.childDecorated(0).synthesized(silver_regex_nullable__ON__silver_regex_Regex)).booleanValue() ? new Palt(new Pseq(context.childDecorated(0).synthesized(silver_regex_deriv__ON__silver_regex_Regex), context.childDecorated(1).undecorate()), context.childDecorated(1).synthesized(silver_regex_deriv__ON__silver_regex_Regex)) : new Pseq(context.childDecorated(0).synthesized(silver_regex_deriv__ON__silver_regex_Regex), context.childDecorated(1).undecorate());
			}
		};
		Palt.synthesizedAttributes[silver_regex_deriv__ON__silver_regex_Regex] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Both branches see the same wrt. No simplification is done, so branches that have
				// become empty stay in the result.
				return new Palt(context.childDecorated(0).synthesized(silver_regex_deriv__ON__silver_regex_Regex), context.childDecorated(1).synthesized(silver_regex_deriv__ON__silver_regex_Regex));
			}
		};
		Pstar.synthesizedAttributes[silver_regex_deriv__ON__silver_regex_Regex] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// One copy of the body is consumed, and the star is rebuilt from the undecorated
				// body for what follows. star(char 97) with wrt 97 gives seq(epsilon, star(char
				// 97)), which is nullable and still matches further 97s.
				return new Pseq(context.childDecorated(0).synthesized(silver_regex_deriv__ON__silver_regex_Regex), new Pstar(context.childDecorated(0).undecorate()));
			}
		};
		// wrt is copied unchanged to every Regex child whose deriv these equations read: negChars
		// child 0, seq children 0 and 1, alt children 0 and 1, and star child 0. Without that
		// copy, the child's deriv would have no wrt to compare against.
		PnegChars.childInheritedAttributes[0][silver_regex_wrt__ON__silver_regex_Regex] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_regex_wrt__ON__silver_regex_Regex);
			}
		};
		Pseq.childInheritedAttributes[0][silver_regex_wrt__ON__silver_regex_Regex] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_regex_wrt__ON__silver_regex_Regex);
			}
		};
		Pseq.childInheritedAttributes[1][silver_regex_wrt__ON__silver_regex_Regex] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_regex_wrt__ON__silver_regex_Regex);
			}
		};
		Palt.childInheritedAttributes[0][silver_regex_wrt__ON__silver_regex_Regex] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_regex_wrt__ON__silver_regex_Regex);
			}
		};
		Palt.childInheritedAttributes[1][silver_regex_wrt__ON__silver_regex_Regex] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_regex_wrt__ON__silver_regex_Regex);
			}
		};
		Pstar.childInheritedAttributes[0][silver_regex_wrt__ON__silver_regex_Regex] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_regex_wrt__ON__silver_regex_Regex);
			}
		};
	}

	// These counters sit above the index constants because static initialisers run in textual
	// order. A counter declared below them would be reset to 0 after the constants had already
	// taken their slots.
	public static int count_inh__ON__Regex = 0;
	public static int count_syn__ON__Regex = 0;
	// Per-production local counters. Among the constants below, only charRange takes slots from
	// these, two of them.
	public static int count_local__ON__silver_regex_empty = 0;
	public static int count_local__ON__silver_regex_epsilon = 0;
	public static int count_local__ON__silver_regex_char = 0;
	public static int count_local__ON__silver_regex_charRange = 0;
	public static int count_local__ON__silver_regex_negChars = 0;
	public static int count_local__ON__silver_regex_wildChar = 0;
	public static int count_local__ON__silver_regex_seq = 0;
	public static int count_local__ON__silver_regex_alt = 0;
	public static int count_local__ON__silver_regex_star = 0;
	public static int count_local__ON__silver_regex_plus = 0;
	public static int count_local__ON__silver_regex_opt = 0;
	public static int count_local__ON__silver_regex_regexLiteral = 0;
	public static int count_local__ON__silver_regex_matches = 0;
	public static int count_local__ON__silver_regex_escapeRegexChar = 0;
	public static int count_local__ON__silver_regex_escapeRegexClassChar = 0;
	public static int count_local__ON__silver_regex_matchStep = 0;

	// Each constant takes the counter's current value and then bumps it: pp 0, basePP 1, altPP 2,
	// seqPP 3, classPP 4, nullable 5, deriv 6, which leaves count_syn at 7. Reordering these lines
	// renumbers the slots, which is harmless only while all code uses the constants.
	public static final int silver_langutil_pp__ON__silver_regex_Regex = count_syn__ON__Regex++;
	public static final int silver_regex_basePP__ON__silver_regex_Regex = count_syn__ON__Regex++;
	public static final int silver_regex_altPP__ON__silver_regex_Regex = count_syn__ON__Regex++;
	public static final int silver_regex_seqPP__ON__silver_regex_Regex = count_syn__ON__Regex++;
	public static final int silver_regex_classPP__ON__silver_regex_Regex = count_syn__ON__Regex++;
	public static final int silver_regex_nullable__ON__silver_regex_Regex = count_syn__ON__Regex++;
	public static final int silver_regex_deriv__ON__silver_regex_Regex = count_syn__ON__Regex++;
	// Inherited attributes are counted in their own table, so wrt is slot 0 there even though the
	// synthesized pp is also slot 0.
	public static final int silver_regex_wrt__ON__silver_regex_Regex = count_inh__ON__Regex++;
	public static final int silver_regex_lChar__ON__silver_regex_charRange = count_local__ON__silver_regex_charRange++;
	public static final int silver_regex_uChar__ON__silver_regex_charRange = count_local__ON__silver_regex_charRange++;

	static final DecoratedNode context = TopNode.singleton;
}
