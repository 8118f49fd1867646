package b.a.a.a.a;

/** Stand-in for one of the sharer SDK's share networks. */
public class c_2 {
}
