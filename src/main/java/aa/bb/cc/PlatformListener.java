package aa.bb.cc;

/** Platform callbacks for a libGDX game; the hosts pass none. */
public interface PlatformListener {
}
