package androidx.fragment.app;

/** Stand-in for androidx Fragment: hands on to the framework's fragment. */
public class Fragment extends android.app.Fragment {
}
