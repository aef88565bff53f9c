// Example host: plays the voice assistant's server's part. The first request is main.welcome,
// then each line typed is one request, made from the storage that the answer before it returned.
// Run after the build: java -cp target/classes example/Host.java [storage.json]

public class Host
{
	public static void main(String[] args) throws Exception
	{
		shared.Shared.load();
		String storage = args.length > 0 ? java.nio.file.Files.readString(java.nio.file.Path.of(args[0])) : "{}";
		java.io.BufferedReader input = new java.io.BufferedReader(new java.io.InputStreamReader(System.in));
		String line = null;
		do
		{
			shared.Shared request = new shared.Shared(storage);
			request.updateServerTime(null);
			String intent = ( line == null ) ? "main.welcome" : shared.base.SpeechCommands.checkIntent(request.world, line);
			System.out.println(request.processIntentStringResult(( intent == null ) ? "main.fallback" : intent, null));
			storage = haxe.format.JsonPrinter.print(request.world.storageOutputGet(), null, null);
		}
		while (( line = input.readLine() ) != null);
	}
	
}
