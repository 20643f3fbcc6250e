package standin;

/**
 * Runs the stand-in backend on its own: java -Dstandin.keystore=... -Djdk.net.hosts.file=stubs/standin-hosts
 * standin.StandInServerMain. Serves until the process is stopped.
 */
public final class StandInServerMain {
    public static void main(String[] args) throws InterruptedException {
        StandInServer.ensureStarted();
        Thread.currentThread().join();
    }
}
