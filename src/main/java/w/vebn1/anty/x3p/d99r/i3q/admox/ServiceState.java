package w.vebn1.anty.x3p.d99r.i3q.admox;

/* State of the player service shared by the screens and the service. */
public final class ServiceState {
    /**
     * Process-wide flags; AppTestBase resets bound before each test.
     */
    public static boolean bound = false;
    public static boolean running = false;
}
