package viewpump;

/** Joins androidx.appcompat.app.AppCompatActivity (s = onSupportNavigateUp). */
public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
    public AppCompatActivity() {
    }

    public AppCompatActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public boolean onSupportNavigateUp() {
        return s();
    }

    public boolean s() {
        return super.onSupportNavigateUp();
    }
}
