/*
 * Empty subclass of BaseUseCase that adds no members or behavior.
 */
package com.zalnerio.common;

import com.zalnerio.base.model.usecase.BaseUseCase;

public class KBaseUseCase extends BaseUseCase {
}
