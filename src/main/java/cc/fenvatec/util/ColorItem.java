package cc.fenvatec.util;

/** A banner slide's colour; the banner adapter keeps a list of them. */
public class ColorItem {
}
