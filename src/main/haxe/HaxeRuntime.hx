// Names the Haxe standard classes that the generated Java in src/main/java uses,
// so that `haxe -java` writes them (and the haxe.lang runtime) as Java sources.
class HaxeRuntime {
	static function main() {
		haxe.Log.trace(haxe.format.JsonPrinter.print(haxe.format.JsonParser.parse("{}")));
		new haxe.ds.StringMap<Int>();
		new haxe.crypto.BaseCode(haxe.io.Bytes.ofString("01"));
		haxe.zip.Uncompress.run(haxe.zip.Compress.run(haxe.io.Bytes.alloc(0), 9));
		haxe.Resource.getString("");
		new EReg("", "");
		Reflect.fields({ text: Std.string(0) });
		DateTools.format(Date.now(), "");
	}
}
