package com.zalnerio.base.model.usecase;

/**
 * UseCase的宿主（Activity、Fragment、ViewModel、服务）
 * <p>
 * The factory counts a UseCase's users by this id; the host posts a UseCaseHolderDestroyEvent with
 * it when it is destroyed.
 */
public interface UseCaseHolder {
    String getHolderId();
}
