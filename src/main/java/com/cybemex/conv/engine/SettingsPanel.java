/*
 * Holds the begin and end date texts and two checkboxes, one for US dates and one for the account
 * block; load copies them from a PreferenceStore and store copies them back.
 */
package com.cybemex.conv.engine;

import com.cybemex.conv.util.ConfigLoader;
import com.cybemex.util.PreferenceStore;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** The conversion settings: the date range and the QIF options. */
public class SettingsPanel extends JPanel {
    private final JTextField beginDate = new JTextField();
    private final JTextField endDate = new JTextField();
    private final JCheckBox usDates = new JCheckBox("US dates");
    private final JCheckBox accountName;

    public SettingsPanel(String accountLabel) {
        // Three rows of two cells, filled row by row: begin date, end date, then both checkboxes.
        super(new GridLayout(3, 2));
        accountName = new JCheckBox(accountLabel);
        add(new JLabel("Begin date"));
        add(beginDate);
        add(new JLabel("End date"));
        add(endDate);
        add(usDates);
        add(accountName);
    }

    /**
     * Missing keys give empty dates and both boxes ticked; a stored flag other than true or false
     * also gives the ticked default.
     */
    public void load(PreferenceStore options) {
        beginDate.setText(options.getString("begindate", ""));
        endDate.setText(options.getString("enddate", ""));
        usDates.setSelected(options.getBoolean("writeusdates", true));
        accountName.setSelected(options.getBoolean("doQIFaccountname", true));
    }

    public void store(PreferenceStore options) {
        // options must be a ConfigLoader. All four keys are written and the file is saved at once,
        // with the flags as true or false so that load reads them back.
        ConfigLoader config = (ConfigLoader) options;
        config.setValue("begindate", getBeginDate());
        config.setValue("enddate", getEndDate());
        config.setValue("writeusdates", String.valueOf(usDates.isSelected()));
        config.setValue("doQIFaccountname", String.valueOf(accountName.isSelected()));
        config.save();
    }

    public String getBeginDate() {
        return beginDate.getText();
    }

    public String getEndDate() {
        return endDate.getText();
    }
}
