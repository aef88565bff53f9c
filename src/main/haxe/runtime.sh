#!/usr/bin/env bash
# Writes the Haxe runtime for Java (Debian's haxe) as Java sources into target/haxe/out/src.
# Argument: the home of the running JDK, whose classes haxe reads.
set -euo pipefail
out=target/haxe
mkdir -p "$out/lib/hxjava/dev"
if [ ! -f "$out/hxjava-std.jar" ]; then
	# the JDK's own classes, for haxe's --java-lib
	rm -rf "$out/jdk"
	"$1/bin/jimage" extract --include 'regex:/java.base/.*' --dir "$out/jdk" "$1/lib/modules"
	rm "$out/jdk/java.base/module-info.class"
	"$1/bin/jar" cf "$out/hxjava-std.jar" -C "$out/jdk/java.base" .
	rm -rf "$out/jdk"
fi
# haxe -java asks haxelib for hxjava; with no-compilation it needs only its haxelib.json
echo '{"name": "hxjava", "version": "4.2.0"}' > "$out/lib/hxjava/dev/haxelib.json"
echo "$PWD/$out/lib/hxjava/dev" > "$out/lib/hxjava/.dev"
HAXELIB_PATH="$PWD/$out/lib" haxe -cp src/main/haxe -main HaxeRuntime --dce no -D no-compilation \
	--java-lib "$out/hxjava-std.jar" -java "$out/out"
