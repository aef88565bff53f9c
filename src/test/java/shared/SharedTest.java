/*
 * Drives Shared as a host does: a request is built from a storage JSON string, processes one
 * intent, and its printed storage becomes the input of the next request. Answers and storage come
 * back as untyped Haxe objects, so small helpers read them by field path and as numbers. The tests
 * cover the welcome and fallback answers, error answers, storage restore from plain and encoded
 * input, locale-dependent phrases and texts, timer deltas, and contexts kept between requests.
 */
package shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import haxe.format.JsonPrinter;
import haxe.lang.Runtime;

import org.junit.BeforeClass;
import org.junit.Test;

import shared.base.Localization;
import shared.base.SpeechCommands;
import shared.base.struct.ContextStruct;

// Requests made as the host makes them: Shared.load() once, then a new Shared per request.
public class SharedTest
{
	/**
	 * Storage with an empty stat and locale en, used wherever English is needed, since storage
	 * "{}" ends up with locale ru.
	 */
	private static final String EN_STORAGE = "{\"stat\":{},\"profile\":{\"locale\":\"en\"}}";
	
	@BeforeClass
	public static void load()
	{
		Shared.load();
	}
	
	/**
	 * Follows the field names in order, each from the object the last one reached; an empty path
	 * gives obj back unchanged.
	 */
	private static Object get(Object obj, String... path)
	{
		for (String field : path)
		{
			obj = Runtime.getField(obj, field, true);
		}
		return obj;
	}
	
	private static double number(Object obj, String... path)
	{
		return Runtime.toDouble(get(obj, path));
	}
	
	/**
	 * The printed storage is the string the next request is built from, as in the host loop.
	 */
	private static String storageOf(Shared request)
	{
		return JsonPrinter.print(request.world.storageOutputGet(), null, null);
	}
	
	@Test
	public void welcomeOnNewStorage()
	{
		// processIntentStringResult returns JSON text, which is parsed back here so its fields can
		// be read by path.
		Object out = Shared.jsonToDynamic(new Shared("{}").processIntentStringResult("main.welcome", null));
		assertEquals("main.welcome", get(out, "intent"));
		assertEquals("SUCCESS", get(out, "response", "modelResult", "code"));
		assertEquals("[{\"data\":{},\"type\":\"main welcome\"}]", JsonPrinter.print(get(out, "response", "response"), null, null));
		// intentIdx counts processed intents, so it is 1 after the first one, and new storage gets
		// locale ru.
		assertEquals(1, number(out, "storage", "stat", "intentIdx"), 0);
		assertEquals("ru", get(out, "storage", "profile", "locale"));
	}
	
	@Test
	public void fallbackThenExitOnAnotherConversation()
	{
		// processIntent returns the answer object itself, without the JSON round trip.
		Object out = new Shared("{}").processIntent("main.fallback", null);
		assertEquals("SUCCESS", get(out, "response", "modelResult", "code"));
		assertEquals("fallback", get(((haxe.root.Array<?>) get(out, "response", "response")).__get(0), "type"));
		Shared other = new Shared("{}");
		// The same fallback answers SUCCESS on a plain new request but EXIT with an empty response
		// list once the conversation ID is "another".
		other.setConversationID("another");
		out = other.processIntent("main.fallback", null);
		assertEquals("EXIT", get(out, "response", "modelResult", "code"));
		assertEquals(0, ((haxe.root.Array<?>) get(out, "response", "response")).length);
	}
	
	@Test
	public void errorAnswerRollsStorageBack()
	{
		Shared first = new Shared("{}");
		first.processIntent("main.welcome", null);
		// Storage after one welcome, with intentIdx 1, shared as the start of both failing
		// requests below.
		String start = storageOf(first);
		Object out = new Shared(start).processIntent("main.unknown", null);
		assertEquals("main.error", get(out, "intent"));
		assertEquals("ERROR", get(out, "response", "modelResult", "code"));
		assertEquals("unknown intent main.unknown", get(out, "response", "modelResult", "data"));
		assertEquals(0, ((haxe.root.Array<?>) get(out, "response", "response")).length);
		// intentIdx stays 1 after the unknown intent, so the answer carries the storage from
		// before the error.
		assertEquals(1, number(out, "storage", "stat", "intentIdx"), 0);
		// a known intent that the processor cannot process
		assertEquals("UnknownIntent:main.error", get(new Shared(start).processIntent("main.error", null), "response", "modelResult", "data"));
	}
	
	@Test
	public void storageRestoreKeepsOrMakesProfile()
	{
		// A version of 0 is raised to 1, while intentIdx 3 and uuid u1 are kept, and locale en
		// selects Localization.eng.
		Shared kept = new Shared("{\"stat\":{\"intentIdx\":3,\"version\":0},\"profile\":{\"uuid\":\"u1\",\"locale\":\"en\"}}");
		assertEquals(1, number(kept.world.storageGet(), "stat", "version"), 0);
		assertEquals(3, number(kept.world.storageGet(), "stat", "intentIdx"), 0);
		assertEquals("u1", get(kept.world.storageGet(), "profile", "uuid"));
		assertSame(Localization.eng, kept.i18n);
		// Storage may also arrive Base64-encoded, which UtilsTest shows is zlib-compressed JSON.
		Shared encoded = new Shared(shared.project.utils.Base64.encodeString("{\"stat\":{\"intentIdx\":3},\"profile\":{\"locale\":\"en\"}}"));
		assertEquals(3, number(encoded.world.storageGet(), "stat", "intentIdx"), 0);
		// Without a stat section the storage is made anew: locale becomes ru and intentIdx 0, yet
		// uuid and conversationIdAtStart are carried over.
		Shared made = new Shared("{\"profile\":{\"uuid\":\"u1\",\"locale\":\"en\",\"conversationIdAtStart\":\"c1\"}}");
		assertEquals("ru", get(made.world.storageGet(), "profile", "locale"));
		assertEquals("u1", get(made.world.storageGet(), "profile", "uuid"));
		assertEquals("c1", get(made.world.storageGet(), "profile", "conversationIdAtStart"));
		assertEquals(0, number(made.world.storageGet(), "stat", "intentIdx"), 0);
		assertSame(Localization.ru, made.i18n);
	}
	
	@Test
	public void phraseToIntentByLocale()
	{
		Shared ru = new Shared("{}");
		Shared en = new Shared(EN_STORAGE);
		// Surrounding spaces and words after the greeting still match, while a greeting of the
		// other locale gives null.
		assertEquals("main.welcome", SpeechCommands.checkIntent(ru.world, "  Привет, Алиса "));
		assertEquals("main.welcome", SpeechCommands.checkIntent(en.world, "Hello there"));
		assertNull(SpeechCommands.checkIntent(ru.world, "hello"));
		assertNull(SpeechCommands.checkIntent(en.world, "what is this"));
	}
	
	@Test
	public void localizedText()
	{
		// The same key gives the text of the locale that the storage holds.
		assertEquals("Привет! Давай играть.", new Shared("{}").world.getLocalization("main welcome", null));
		assertEquals("Hello! Let's play.", new Shared(EN_STORAGE).world.getLocalization("main welcome", null));
	}
	
	@Test
	public void timerDeltaBetweenRequests()
	{
		Shared first = new Shared("{}");
		// The second request at 4000 stores timerDelta 4000 - 1000 = 3000 and time 4000.
		first.updateServerTime(1000.0);
		first.processIntent("main.welcome", null);
		Shared second = new Shared(storageOf(first));
		second.updateServerTime(4000.0);
		second.processIntent("main.welcome", null);
		assertEquals(3000, number(second.world.storageGet(), "timers", "timerDelta"), 0);
		assertEquals(4000, number(second.world.storageGet(), "timers", "time"), 0);
	}
	
	@Test
	public void contextsAcrossRequests()
	{
		Shared first = new Shared("{}");
		// The context has lifespan 2 and one parameter, and it lives in storage, so the next
		// request built from that storage sees it.
		first.world.contextChange("quiz", 2, Shared.jsonToDynamic("{\"answer\":\"42\"}"));
		Shared second = new Shared(storageOf(first));
		assertTrue(second.world.contextExist("quiz"));
		ContextStruct context = second.world.contextGet("quiz");
		assertEquals("quiz", context.name);
		assertEquals(2, context.lifespan);
		assertEquals("42", get(context.parameters, "answer"));
		second.world.contextDeleteAll();
		assertFalse(second.world.contextExist("quiz"));
	}
	
}
