package com.solvebex.elevator;

import java.util.function.Function;

/**
 * Maps each language code String to a name through LoginActivity.displayNameFor with the captured
 * activity.
 */
public final class LoginActivityStringFunction implements Function
{public final LoginActivity activity;

	public LoginActivityStringFunction(LoginActivity activity)
	{super();

		this.activity = activity;
	}

	@Override
	public Object apply(Object languageCode)
	{
		return activity.displayNameFor(
											(String) languageCode);
	}
}
