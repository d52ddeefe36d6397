package YouAreLoser;

public class StyleIds {

    public static final int[] SimpleTextView = com.zenratra.hunter.R.styleable.SimpleTextView;
}
