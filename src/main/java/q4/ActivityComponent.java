package q4;

import com.pelvolio.colorcatch.activity.BaseActivity;

import dagger.Component;

/** Fills an activity's own fields: its handler, the EventBus, the input method manager and the connectivity receiver. */
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    void inject(BaseActivity activity);

    static Builder builder() {
        return DaggerActivityComponent.builder();
    }

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(ActivityModule module);

        ActivityComponent build();
    }
}
