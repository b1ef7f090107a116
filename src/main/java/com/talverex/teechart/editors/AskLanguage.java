/*
 * Shows a single-choice dialog of languages and, on OK, activates the locale code picked. items
 * and locales are parallel arrays, so a row index in the dialog selects the code at the same
 * index. getCurrentLanguage turns Language.currentLocale into such an index, and the language
 * field carries the tapped row from the list listener to the OK listener.
 */
package com.talverex.teechart.editors;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.talverex.teechart.languages.Language;

public final class AskLanguage
{
	public static final String[] items= { "(Default)","Catalan","Chinese Simp","Chinese Trad","Dutch","German","English","French","Indonesian","Italian","Japanese","Korean","Norwegian","Portuguese","Russian","Slovak","Slovene","Spanish","Swedish","Turkish","Ukrainian" };
	/**
	 * Codes with a country keep a space, as in "zh HK", because getCurrentLanguage compares them
	 * against the language, a space and the country.
	 */
	public static final String[] locales= { "","ca","zh CN","zh HK","nl","de","en","fr","id","it","ja JP","ko KR","no","pt","ru","sk","sl","es","sv","tr","uk" };

	protected int language;

	public static int getCurrentLanguage()
	{
		if (Language.currentLocale!=null)
		{
			final String CurLang=Language.currentLocale.getLanguage();
			final String CurCountry=Language.currentLocale.getCountry();

			// The first match in array order wins: for a zh/HK locale, "zh" alone equals no entry,
			// but "zh HK" matches at index 3.
			for (int t=0;t<locales.length;t++)
				if (locales[t].equalsIgnoreCase(CurLang) ||
				    locales[t].equalsIgnoreCase(CurLang+" "+CurCountry))
				        return t;
		}

		// No current locale, or no match, selects row 0, "(Default)".
		return 0;
	}

	public void chooseLanguage(Context context)
	{
		language=getCurrentLanguage();
		AlertDialog.Builder builder=new AlertDialog.Builder(context).
		setTitle(Language.getString("Language")).
		setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface di, int i)
			{
				// language holds the last row tapped; if the user presses OK without tapping, it
				// is the current language preselected when the chooser opened.
				Language.activate(locales[language]);
			}
		}).
		setNegativeButton(android.R.string.cancel, null);

		// Tapping a row only records it and nothing is activated until OK; Cancel has no listener,
		// so it just closes the dialog.
		builder.setSingleChoiceItems(items,language, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface di,int i)
			{
				language=i;
			}
		});

		builder.create().show();
	}
}
