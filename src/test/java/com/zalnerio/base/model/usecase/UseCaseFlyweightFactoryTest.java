/*
 * Exercises the shared factory INSTANCE through holders that are lambdas returning an id. A holder
 * obtains use cases by class; destroying it means posting UseCaseHolderDestroyEvent with that id
 * on the default EventBus. The assertions follow each post directly, so the factory must react
 * before post returns. Counts are read straight from the instances, which shows when the factory
 * called onOpen, onClose and onClean.
 */
package com.zalnerio.base.model.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.zalnerio.base.event.UseCaseHolderDestroyEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The factory shares one UseCase per class among its holders: it opens a UseCase when the first
 * holder obtains it and closes it when the last holder is destroyed or closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UseCaseFlyweightFactoryTest {

    /** Counts its own opens, closes and cleans; each test uses its own subclass. */
    public static class CountingUseCase extends UseCase {
        /**
         * Package-private counters that the tests read directly, since the tests share the
         * factory's package.
         */
        int opened;
        int closed;
        int cleaned;

        @Override
        protected void onOpen() {
            opened++;
        }

        @Override
        protected void onClose() {
            closed++;
        }

        @Override
        protected void onClean(String holderId) {
            cleaned++;
        }
    }

    public static class FirstUseCase extends CountingUseCase {
    }

    public static class SecondUseCase extends CountingUseCase {
    }

    public static class SharedUseCase extends CountingUseCase {
    }

    public static class CloseableOne extends CountingUseCase {
    }

    private static UseCaseHolder holder(String id) {
        // The lambda returns the holder's id, the key that the destroy events carry.
        return () -> id;
    }

    private static void destroy(String holderId) {
        // what BaseViewModel, BaseBindingActivity and the fragments post when they go
        EventBus.getDefault().post(new UseCaseHolderDestroyEvent(holderId));
    }

    @Test
    public void destroyedHolderReleasesEveryUseCaseItObtained() {
        UseCaseHolder viewModel = holder("view-model-1");
        // Two classes obtained by one holder are each opened once.
        FirstUseCase first = UseCaseFlyweightFactory.INSTANCE.obtainUseCase(viewModel, FirstUseCase.class);
        SecondUseCase second = UseCaseFlyweightFactory.INSTANCE.obtainUseCase(viewModel, SecondUseCase.class);
        assertEquals(1, first.opened);
        assertEquals(1, second.opened);

        destroy("view-model-1");

        assertEquals(1, first.closed);
        assertEquals(1, second.closed);
        // a later holder gets fresh instances, opened anew
        UseCaseHolder next = holder("view-model-2");
        // After the last holder has gone, the factory hands out a new instance whose counters
        // start at zero.
        SecondUseCase again = UseCaseFlyweightFactory.INSTANCE.obtainUseCase(next, SecondUseCase.class);
        assertNotSame(second, again);
        assertEquals(1, again.opened);
        destroy("view-model-2");
        assertEquals(1, again.closed);
    }

    @Test
    public void sharedUseCaseClosesOnlyWithItsLastHolder() {
        UseCaseHolder activity = holder("activity-1");
        UseCaseHolder service = holder("service-1");
        SharedUseCase a = UseCaseFlyweightFactory.INSTANCE.obtainUseCase(activity, SharedUseCase.class);
        // Obtaining the same class again with the same holder returns the same instance without a
        // second open.
        SharedUseCase again = UseCaseFlyweightFactory.INSTANCE.obtainUseCase(activity, SharedUseCase.class);
        SharedUseCase b = UseCaseFlyweightFactory.INSTANCE.obtainUseCase(service, SharedUseCase.class);
        assertSame(a, again);
        assertSame(a, b);
        assertEquals(1, a.opened);

        // Destroying one of the two holders cleans it (cleaned 1) but keeps the use case open.
        destroy("activity-1");
        assertEquals(0, a.closed);
        assertEquals(1, a.cleaned);

        destroy("service-1");
        assertEquals(1, a.closed);
        assertEquals(2, a.cleaned);

        // destroying a holder twice, or one that holds nothing, changes nothing
        destroy("service-1");
        assertEquals(1, a.closed);
    }

    @Test
    public void closeableUseCaseClosesWhenTheLastCopyIsClosed() {
        // Two wrappers for one class share a single instance: the first close leaves closed at 0
        // and the second brings it to 1.
        CloseableUseCase<CloseableOne> one = UseCaseFlyweightFactory.INSTANCE.createCloseableUseCase(CloseableOne.class);
        CloseableUseCase<CloseableOne> two = UseCaseFlyweightFactory.INSTANCE.createCloseableUseCase(CloseableOne.class);
        CloseableOne useCase = one.getUseCase();
        assertSame(useCase, two.getUseCase());
        assertEquals(1, useCase.opened);

        one.close();
        assertEquals(0, useCase.closed);
        two.close();
        assertEquals(1, useCase.closed);
    }
}
