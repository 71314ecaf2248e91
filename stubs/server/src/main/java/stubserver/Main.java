// Stand-in for the app's backend and IM service: command-line start, `java stubserver.Main PORT` (0 = a free port).
package stubserver;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws Exception {
        StubServer server = StubServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.port());
        System.out.flush();
        Thread.currentThread().join();
    }
}
