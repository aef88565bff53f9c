// Stand-in for the Haxe library jsoni18n, which no registry here serves: the texts of one
// locale, from a JSON object of key to text. A placeholder in a text is written {name} and
// takes the value of the param of that name; a key that the texts lack is given back as it is.
package jsoni18n;

public class I18n
{
	private static final java.util.regex.Pattern PLACEHOLDER = java.util.regex.Pattern.compile("\\{(\\w+)\\}");
	
	private java.lang.Object texts;
	
	// The second argument (unused by the callers) is always null
	public void loadFromString(String json, java.lang.Object unused)
	{
		this.texts = new haxe.format.JsonParser(json).doParse();
	}
	
	
	public String tr(String key, haxe.ds.StringMap<java.lang.Object> params)
	{
		java.lang.Object text = haxe.root.Reflect.field(this.texts, key);
		if (text == null)
		{
			return key;
		}
		
		java.util.regex.Matcher placeholder = PLACEHOLDER.matcher(haxe.lang.Runtime.toString(text));
		StringBuilder out = new StringBuilder();
		while (placeholder.find())
		{
			String name = placeholder.group(1);
			String value = ( params != null && params.exists(name) ) ? haxe.root.Std.string(params.get(name)) : placeholder.group();
			placeholder.appendReplacement(out, java.util.regex.Matcher.quoteReplacement(value));
		}
		
		placeholder.appendTail(out);
		return out.toString();
	}
	
}
